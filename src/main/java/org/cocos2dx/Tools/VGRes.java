/*
 * Resolves Android resource ids by name and type through Resources.getIdentifier, searching the
 * package recorded by InitResourceHelper. Each typed getter passes the stored context and a fixed
 * type string, so InitResourceHelper must run before any of them.
 */
package org.cocos2dx.Tools;

import android.content.Context;

public class VGRes {
	private static Class mAttr;
	private static Class mDrawable;
	private static Class mLayout;
	private static Class mString;
	private static Class mID;
	private static VGRes mResource;
	private static Context mContext;
	private static String mPackagename;

	/**
	 * Sets the context the typed getters use and the package name that every lookup searches.
	 */
	public static void InitResourceHelper(Context context){
		mContext=context;
		mPackagename=mContext.getPackageName();
	}

	public static int getColorId(String name) {
		return getMyResource(mContext, name, "color");
	}

	public static int getAnimId(String name) {
		return getMyResource(mContext, name, "anim");
	}

	/**
	 * Example: getDrawableId("ic_stat_notify") looks up that drawable name in the stored package.
	 */
	public static int getDrawableId(String name) {
		return getMyResource(mContext, name, "drawable");
	}

	public static int getLayoutId(String name) {
		return getMyResource(mContext, name, "layout");
	}

	public static int getDimenId(String name) {
		return getMyResource(mContext, name, "dimen");
	}

	public static int getId(String name) {
		return getMyResource(mContext, name, "id");
	}

	public static int getStringId(String name) {
		return getMyResource(mContext, name, "string");
	}
	
	public static int getAttrId(String name) {
		return getMyResource(mContext, name, "attr");
	}
	
	public static int getXmlId(String name) {
		return getMyResource(mContext, name, "xml");
	}
	
	public static int getArrayId(String name) {
		return getMyResource(mContext, name, "array");
	}
	public static int getStyleId(String name) {
		return getMyResource(mContext, name, "style");
	}
	
	public static int getRawId(String name) {
		return getMyResource(mContext, name, "raw");
	}
	
	
	
	/**
	 * getIdentifier returns 0 when nothing matches.
	 */
	public static int getMyResource(Context context,String resName ,String type){
		 
		// Only the Resources come from the context argument; the package is always the stored one.
		return context.getResources().getIdentifier(resName, type,mPackagename);
	}
}
