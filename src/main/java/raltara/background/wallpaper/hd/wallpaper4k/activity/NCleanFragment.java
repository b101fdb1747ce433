/*
 * Lists the recorded junk notifications, with a separate empty view shown when there are none.
 */
package raltara.background.wallpaper.hd.wallpaper4k.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import clouddy.system.wallpaper.viewpage.AbstractFragment;
import live.hd.background4k.wallpaper.app.R;
import raltara.background.wallpaper.hd.wallpaper4k.service.NotifyCleanService;

public class NCleanFragment extends AbstractFragment {

    @Override
    public void onFragmentResume() {
        // Runs on every resume, so a fresh adapter picks up entries the service added while this
        // page was not in front.
        ListView list = (ListView) findLocalViewById(R.id.nclean_list);
        list.setEmptyView(findLocalViewById(R.id.nclean_empty));
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                NotifyCleanService.sJunk));
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_nclean;
    }
}
