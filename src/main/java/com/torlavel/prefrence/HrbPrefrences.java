/*
 * Holds the selected language id, stored through Prefrence under one key with 1 as the default,
 * behind a lazily created shared instance.
 */
package com.torlavel.prefrence;

import android.content.Context;

public class HrbPrefrences {

	private static HrbPrefrences instance = null;
	private Context localContext = null;
	private Prefrence mPrefrence = null;

	private static final String PREF_KEY_LANGUAGE_ID = "pref_key_lang_id";
	private int langIdPreference = 1;
	
	public HrbPrefrences(Context pContext) {
		super();
		this.localContext = pContext;
		setLocalContext(localContext);
		mPrefrence = new Prefrence(getLocalContext());
	}

	/**
	 * Only the first call's context is used; later calls return the existing instance and ignore
	 * their argument.
	 */
	public static HrbPrefrences getInstance(Context pContext) {
		if (instance == null) {
			instance = new HrbPrefrences(pContext);
		}

		return instance;
	}

	/**
	 * Reads the stored value on every call and caches it in the field, so a value saved through
	 * another instance is picked up.
	 */
	public int getLangIdPreference() {
		langIdPreference = mPrefrence.getIntegerPrefrence
				(PREF_KEY_LANGUAGE_ID , 1);
		return langIdPreference;
	}

	public void setLangIdPreference(int langIdPreference) {
		this.langIdPreference = langIdPreference;
		mPrefrence.saveIntegerInPrefrence
		(PREF_KEY_LANGUAGE_ID, langIdPreference);
	}
	
	public Context getLocalContext() {
		return localContext;
	}

	public void setLocalContext(Context localContext) {
		this.localContext = localContext;
	}

	
}
