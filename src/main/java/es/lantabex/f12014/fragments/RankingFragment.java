/*
 * Base class for the ranking pages: it gives them a non-attaching inflate helper and, by default,
 * an empty parameter bundle that subclasses may override.
 */
package es.lantabex.f12014.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class RankingFragment extends Fragment {

    public View getView(LayoutInflater inflater, int resource, ViewGroup container) {
    	return inflater.inflate(resource, container, false);
    }
    
    public Bundle setParameters() {
        return new Bundle();
    }
}
