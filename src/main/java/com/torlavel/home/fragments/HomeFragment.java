package com.torlavel.home.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.torlavel.home.HomeActivities;
import com.torlavel.view.TittleBar;

/**
 * Base for screens hosted by HomeActivities. getHomeActivity casts the host, so any other activity
 * causes a ClassCastException.
 */
public abstract class HomeFragment extends Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
	public  HomeActivities getHomeActivity(){
		return (HomeActivities)getActivity();
	}
	
	
	/**
	 * Used to replace child fragment
	 * 
	 *@param pFragment holds the new fragment to be launched
	 */
	public void changeChildFragment(Fragment pFragment) {
		((HomeActivities)getActivity()).changeChildFragmentFragment(pFragment);
	}
	
	/**
	 * Used to replace child fragment of homeFragment
	 * 
	 * @param pFragment holds the new fragment to be launched
	 */
	public void changeHomeFragment(Fragment pFragment) {
		((HomeActivities)getActivity()).changeHomeFragment(pFragment);
	}
	
	
	@Override
	public void onResume() {

		super.onResume();
		try {
			
			// The title bar is reapplied on every resume, so each screen restores its own title
			// and buttons after another screen changed them. Failures are only printed.
			setTitleBar(((HomeActivities)getActivity()).getTitleBar());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public abstract void setTitleBar(TittleBar titleBar);
	
	
}
