package org.cocos2dx.Tools;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class DailyChallengeArchive {
	/**
	 * month is 0-based as in Calendar, year is the full year. The fields are public and never
	 * range-checked.
	 */
	public static class DailyDate implements Serializable, Comparable<DailyDate>
	{
	
		@Override
	    public String toString() {
	        // Month shown 1-based and year as its offset from 2000: month 0, day 9, year 2015
	        // gives "1/9/15".
	        return String.format("%d/%d/%d", month + 1, day, year - 2000);
	    }
	
		/**
		 * 通过java.io.Serializable的API对基本类型的序列化和反序列化方法
		 */
		public static final long serialVersionUID = 1L;
		
		public int day;
		public int month;
		public int year;
		
		/**
		 * Argument order is year, month, day.
		 */
		public void set(int yr, int mo, int da)
		{
			day = da;
			month = mo;
			year = yr;
		}
		
		public void set(Date date)
		{
			
			Calendar cal = Shared.getCalendarFromDate(date);
			
			day = cal.get(Calendar.DAY_OF_MONTH);
			month = cal.get(Calendar.MONTH); // The month starts at 0
			year = cal.get(Calendar.YEAR);
		}
		
		/**
		 * A null date leaves the fields unchanged, so new DailyDate((DailyDate) null) stays at
		 * 0/0/0.
		 */
		public void set(DailyDate date)
		{
			if (date != null)
				set(date.year, date.month, date.day);
		}
		
		/**
		 * Creates the object and initializes it with today's date.
		 */
		public DailyDate()
		{
			set(new Date());
		}
		
		public DailyDate(Date date)
		{
			set(date);
		}
		
		public DailyDate(DailyDate date) 
		{
			set(date);
		}
		
		public DailyDate(int yr, int mo, int da)
		{		
			set(yr, mo, da);
		}
		
		public static DailyDate today()
		{
			return new DailyDate();
		}
		
		/**
		 * Makes sure that the day, month and year get saved.
		 * @param s 
		 * @throws IOException
		 */
		private void writeObject(ObjectOutputStream s) throws IOException {
	        s.writeInt(day);
	        s.writeInt(month);
	        s.writeInt(year);
	    }
		
		/**
		 * Reads the day, month and year from where they have been saved
		 * @param s
		 * @throws IOException
		 */
		private void readObject(ObjectInputStream s) throws IOException {
	        day 	= s.readInt();
	        month 	= s.readInt();
	        year 	= s.readInt();
	    }
	    
		/**
		 * The weights keep the sign right for valid dates: a day difference is at most 30 (below
		 * 35), and month plus day is at most 11*35+30 = 415 (below 500). The result is 0 only when
		 * all three fields are equal.
		 */
		public int compareTo(DailyDate other)
		{			
			if (other == null) return 1;
			
			// We can just assume there will be no overflow here, users never know our base.
			int diffDay = this.day - other.day;
			int diffMonth = this.month - other.month;
			int diffYear = this.year - other.year;
			
			return 500 * diffYear +  35 * diffMonth + diffDay;
		}
		
		public int compareToIgnoreDay(DailyDate other)
		{			
			if (other == null) return 1;
			
			// We can just assume there will be no overflow here, users never know our base.
			int diffMonth = this.month - other.month;
			int diffYear = this.year - other.year;
			
			return 500 * diffYear +  35 * diffMonth;
		}
		
		/**
		 * A null date gives false, because compareTo returns 1.
		 */
		public boolean isSameDay(DailyDate date)
		{
			return this.compareTo(date) == 0;
		}
		
		public boolean isSameMonth(DailyDate date)
		{
			if (date == null)
				return false;
			else
				return this.year == date.year && this.month == date.month;
		}
		
		/**
		 * Day 1 goes to the last day of the previous month, crossing the year: month 0, day 1
		 * becomes month 11, day 31 of the year before.
		 */
		public DailyDate getDecrementedDay()
		{
			DailyDate result = new DailyDate(this);
			result.day--;
			
			if (result.day <= 0)
			{
				result = result.getDecrementedMonth();
				result.day = 
						Shared.getNumDaysInMonth(result.year, result.month);
			}
			
			return result;
		}
		
		/**
		 * The last day of a month goes to day 1 of the next month, and month 11 goes to month 0 of
		 * the next year.
		 */
		public DailyDate getIncrementedDay()
		{
			DailyDate result = new DailyDate(this);
			result.day++;
			
			int daysInMonth = 
					Shared.getNumDaysInMonth(result.year, result.month);
			if (result.day > daysInMonth)
			{
				result = result.getIncrementedMonth();
				result.day = 1;
			}
			
			return result;
		}
		
		public DailyDate getDecrementedMonth()
		{
			DailyDate result = new DailyDate(this);
			result.month--;
			
			if (result.month < 0)
			{
				result.month = 11; // December
				result.year--;     // Last year
			}
			
			return result;
		}
		
		public DailyDate getIncrementedMonth()
		{
			DailyDate result = new DailyDate(this);
			result.month++;
			
			if (result.month > 11)
			{
				result.month = 0; // January
				result.year++;    // Next year
			}
			
			return result;
		}
		
		/**
		 * Positive when this date is later. date must not be null.
		 */
		public int getDaysSince(DailyDate date)
		{
			// One day in milliseconds
			long millisecondsADay = 1000 * 60 * 60 * 24;
			long thisTime = this.toDate().getTime();
			long dateTime = date.toDate().getTime();
			
			// The difference in days
			return (int)(thisTime / millisecondsADay - 
						 dateTime  / millisecondsADay);
		}
		
		/**
		 * Fields go straight to the lenient Calendar, so an out-of-range day rolls into the next
		 * month.
		 */
		public Calendar toCalendar()
		{
			return Shared.getCalendarFromDate(year, month, day);
		}
		
		public Date toDate()
		{
			return toCalendar().getTime();
		}
		
		/**
		 * Creates a string of the date that can be parsed by
		 * parseFromString
		 * 
		 * @return The date.
		 */
		public String toParsableString()
		{
			// Space-separated with a 0-based month; parseFromString depends on exactly this order.
			return String.format("%d %d %d", year, month, day);
		}
		/**
		 * Creates a DailyDate object from a string that was returned by
		 * toParsableString()
		 * 
		 * @param string A date in the string format
		 * @return The date parsed from the string or null if there is problem.
		 */
		public static DailyDate parseFromString(String string)
		{ 
			if (string != null)
			{	
				try
				{
					String[] fields = string.split(" ");
					
					int year = Integer.parseInt(fields[0]);
					int month = Integer.parseInt(fields[1]);
					int day = Integer.parseInt(fields[2]);
					
					return new DailyDate(year, month, day);
				}
				catch(Throwable e)
				{
				}
			}
			return null;
		}
		
		public String toServerParsableString()
		{
			// Month shifted to 1-based and zero-padded: year 2021, month 0, day 5 gives
			// "2021-01-05".
			return String.format("%04d-%02d-%02d", year, month + 1, day);
		}
		
		public String toUserFriendlyString()
		{
			try
			{			
				return DateFormat.getDateInstance(DateFormat.SHORT).format(this.toDate());
			}
			catch(Throwable e)
			{
				// Falls back to the "m/d/yy" form.
				return this.toString();
			}
		}
		
	}
}
