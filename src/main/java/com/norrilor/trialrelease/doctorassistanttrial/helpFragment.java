/*
 * Shows the static appinfo layout as a fragment. Before inflating it, the fragment asks its host
 * activity for landscape orientation on small, normal and undefined screen sizes.
 */
package com.norrilor.trialrelease.doctorassistanttrial;

import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class helpFragment extends Fragment {
    /**
     * The framework needs an empty public constructor to recreate the fragment.
     */
    public helpFragment(){}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

    	// autosize calls getActivity(), which is set once the fragment is attached and so before
    	// onCreateView.
    	autosize();
    	
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View rootView = inflater.inflate(R.layout.appinfo, container, false);
        
        
        
        
        return rootView;
    }
    
public void autosize()
{ //locks landscape orientation on normal, small and undefined screen sizes
	
	// After masking, large and extra-large sizes match no case and leave the activity's
	// orientation unchanged.
	int screenSize = getResources().getConfiguration().screenLayout &
			Configuration.SCREENLAYOUT_SIZE_MASK;


   switch (screenSize)
{
	   case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
		   getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		   break;
	   case Configuration.SCREENLAYOUT_SIZE_NORMAL:
		   getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		   break;
	   case Configuration.SCREENLAYOUT_SIZE_SMALL:
		   getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		   break;    
}		
	

}
    
    
    
    
    
    
}
