package es.lantabex.f12014.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base with an inflate helper that does not attach to the root. setParameters returns a new empty
 * Bundle on each call.
 */
public abstract class OtherDriversFragment extends Fragment {
	public View getView(LayoutInflater inflater, int layoutId, ViewGroup root) {
		return inflater.inflate(layoutId, root, false);
	}
	
	public Bundle setParameters() {
		return new Bundle();
	}
}
