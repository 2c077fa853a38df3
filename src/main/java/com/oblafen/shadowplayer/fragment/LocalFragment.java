/*
 * Lists the videos found on the device and lets the user open one in PreviewActivity or delete it.
 * loadVideoData runs the media query on a worker thread. It then swaps the result into both this
 * fragment's list and the adapter on the UI thread. A row's more button opens a confirm dialog,
 * and confirming deletes the file and reloads the whole list. The back button forwards to the
 * activity's back handling.
 */
package com.oblafen.shadowplayer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.adorkable.iosdialog.IosAlertDialog;
import com.talvebex.da.core.DaStar;
import com.oblafen.shadowplayer.activity.PreviewActivity;
import com.oblafen.shadowplayer.adapter.LocalVideoAdapter;
import com.oblafen.shadowplayer.bean.MediaFileBean;
import com.oblafen.shadowplayer.databinding.FragmentLocalBinding;
import com.oblafen.shadowplayer.utils.MediaFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalFragment extends Fragment implements LocalVideoAdapter.LocalItemListener, View.OnClickListener {

    private FragmentLocalBinding mBinding;

    /**
     * Starts empty and is replaced as a whole by each load, never edited in place.
     */
    private List<MediaFileBean> mediaFileBeans;

    private LocalVideoAdapter localVideoAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentLocalBinding.inflate(inflater,container,false);
        mediaFileBeans = new ArrayList<>();
        initView();

        DaStar.get().getDaBlsAd(this.getActivity(),"hight",90,"containerid","FL_loca");

        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.floBtnBack.setOnClickListener(this);
        // The adapter starts with the empty list, so rows appear only once the worker thread has
        // delivered.
        localVideoAdapter = new LocalVideoAdapter(mediaFileBeans);
        localVideoAdapter.setListener(this);
        mBinding.floVideoList.setAdapter(localVideoAdapter);
        loadVideoData();
    }

    private void showDeleteDialog(final File file){
        // The negative button carries the delete action. The positive button has no listener
        // attached.
        new IosAlertDialog(getActivity()).init()
                .setTitle("提示")
                .setMsg(true,"\n确定要删除'"+file.getName()+"'吗？\n")
                .setNegativeButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The result of delete is not checked. The list is reloaded either way, so
                        // it shows whatever the next media query returns.
                        file.delete();
                        loadVideoData();
                    }
                })
                .setPositiveButton("取消", null)
                .show();
    }

    private void loadVideoData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The activity is read once. The list field is replaced on the UI thread together
                // with the adapter's list, so click positions keep indexing the data shown.
                final Activity activity = getActivity();
                // A fragment that is already detached skips the query and keeps its current list.
                if (activity!=null){
                    final List<MediaFileBean> videos = MediaFileUtil.getAllVideoInfo(activity);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mediaFileBeans = videos;
                            localVideoAdapter.setMediaFileBeans(mediaFileBeans);
                            localVideoAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onItemClick(int position) {
        // Safe to index here, since this list and the adapter's list are swapped together on the
        // UI thread.
        MediaFileBean mediaFileBean = mediaFileBeans.get(position);
        startActivity(new Intent(getActivity(),PreviewActivity.class)
                .putExtra("path",mediaFileBean.getFilePath())
                .putExtra("name",mediaFileBean.getFileName()));
    }

    @Override
    public void onMoreClick(int position) {
        // The File is built from the row's stored path. The dialog shows only its name.
        showDeleteDialog(new File(mediaFileBeans.get(position).getFilePath()));
    }

    @Override
    public void onClick(View view) {
        // The back button is the only view registered with this listener.
        getActivity().onBackPressed();
    }
}
