/*
 * Base fragment that inflates the layout a subclass names through getContentViewId, then calls
 * onFragmentCreated once the view exists and onFragmentResume on each resume; findLocalViewById
 * and bindClickEventListener need that view, so they work from onFragmentCreated onward.
 */
package clouddy.system.wallpaper.viewpage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AbstractFragment extends Fragment implements View.OnClickListener {

    /**
     * Ignores the activity and returns this fragment, so calls can be chained.
     */
    public AbstractFragment bind(Activity activity) {
        return this;
    }

    public abstract int getContentViewId();

    protected void onFragmentCreated() {
    }

    public void onFragmentResume() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getContentViewId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onFragmentCreated();
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume();
    }

    public View findLocalViewById(int id) {
        return getView().findViewById(id);
    }

    public void bindClickEventListener(int id) {
        findLocalViewById(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }
}
