/*
 * Lists all music, image or video files on the device, depending on showType, and casts the tapped
 * one through the shared DLNA player in MainApp. Loading runs on a worker thread behind a loading
 * dialog. The list and the ad view are filled on the UI thread when it finishes. A tap marks the
 * row as cast and fills the control panel. It then starts the cast, shows the control button and
 * writes a history record. lastIndex remembers the cast row for the stop button. The panel's
 * buttons and seek bar send pause, play, stop and volume to the player, whose results are ignored,
 * and destroying the fragment sends a stop.
 */
package com.oblafen.shadowplayer.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.talvebex.da.core.DaStar;
import com.oblafen.shadowplayer.MainApp;
import com.oblafen.shadowplayer.R;
import com.oblafen.shadowplayer.adapter.MediaListAdapter;
import com.oblafen.shadowplayer.bean.MediaFileBean;
import com.oblafen.shadowplayer.callback.ListEventCallback;
import com.oblafen.shadowplayer.database.DatabaseOperate;
import com.oblafen.shadowplayer.databinding.FragmentMediaBinding;
import com.oblafen.shadowplayer.utils.MediaFileUtil;
import com.elnoren.libcastscreen.bean.MediaInfo;
import com.elnoren.libcastscreen.listener.DLNAControlCallback;
import com.elnoren.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.model.action.ActionInvocation;

public class MediaFragment extends Fragment implements ListEventCallback,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private FragmentMediaBinding mBinding;

    /**
     * Must be set through setShowType before the view is created. initView indexes titleImg with
     * it, so a value outside 0 to 2 throws there.
     */
    private int showType;

    private List<MediaFileBean>mediaFileBeans;

    /**
     * Starts at 0. On the first tap, row 0's cast flag is cleared even though it was never set.
     */
    private int lastIndex;

    private LoadingDialog loadingDialog;

    private MediaListAdapter mediaListAdapter;

    private Animation animationHide, animationShow;

    /**
     * True while the control panel is shown, so onStopClick animates it away only when it is open.
     */
    private boolean ctlOpen;

    private MainApp mainApp;

    /**
     * Ordered by showType: index 0 music, 1 image, 2 video.
     */
    private int[] titleImg;

    /**
     * Has effect only if called before onCreateView, because the title image and the query type
     * are chosen from it there.
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainApp = (MainApp)getActivity().getApplicationContext();
        mBinding = FragmentMediaBinding.inflate(inflater,container,false);
        titleImg = new int[]{R.drawable.ic_music_title,R.drawable.ic_image_title,R.drawable.ic_video_title};
        mediaFileBeans = new ArrayList<>();
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        initAnimation();
        mBinding.fmeTitleImg.setImageResource(titleImg[showType]);
        mediaListAdapter = new MediaListAdapter(getActivity(),mediaFileBeans);
        mediaListAdapter.setListEventCallback(this);
        mBinding.fmeDataList.setAdapter(mediaListAdapter);

        mBinding.fmeBtnControl.setOnClickListener(this);
        mBinding.fmeControlClose.setOnClickListener(this);
        mBinding.fmeControlPause.setOnClickListener(this);
        mBinding.fmeControlPlay.setOnClickListener(this);
        mBinding.fmeControlStop.setOnClickListener(this);
        mBinding.fmeControlVolume.setOnSeekBarChangeListener(this);

        getMediaList();
    }

    private void initAnimation(){
        animationShow = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_bottom_show);
        animationHide = AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_bottom_hide);
    }

    private void showLoadDialog(){
        // A new dialog is made on each call, and the field keeps the latest so the loader can
        // dismiss it.
        loadingDialog = new LoadingDialog(getActivity(),"读取数据", com.elnoren.loadingdialog.R.drawable.ic_areo_loading, true);
        loadingDialog.show();
    }

    private void setMediaController(int position){
        // Type 0 shows the music cover, or a default icon when there is none. Type 1 loads the
        // file itself as the cover and disables pause, play and volume, since a still image has
        // nothing to pause. Type 2 loads the file path through Glide. The controls are enabled
        // first, so an earlier image cast does not leave them off.
        mBinding.fmeControlPause.setEnabled(true);
        mBinding.fmeControlPlay.setEnabled(true);
        mBinding.fmeControlVolume.setEnabled(true);
        switch (mediaFileBeans.get(position).getType()){
            case 0:
                if (mediaFileBeans.get(position).getMusicCover()!=null){
                    mBinding.fmeControlCover.setImageURI(mediaFileBeans.get(position).getMusicCover());
                }else mBinding.fmeControlCover.setImageResource(R.drawable.ic_media_music);
                break;
            case 1:
                Glide.with(getActivity()).load(mediaFileBeans.get(position).getFilePath()).into(mBinding.fmeControlCover);
                // Still images also get the pause and play icons reset before both buttons are
                // turned off.
                mBinding.fmeControlPause.setImageResource(R.drawable.ic_control_pause);
                mBinding.fmeControlPlay.setImageResource(R.drawable.ic_control_play);
                mBinding.fmeControlPause.setEnabled(false);
                mBinding.fmeControlPlay.setEnabled(false);
                mBinding.fmeControlVolume.setEnabled(false);
                break;
            case 2:
                Glide.with(getActivity()).load(mediaFileBeans.get(position).getFilePath()).into(mBinding.fmeControlCover);
                break;
        }
        mBinding.fmeControlTitle.setText(mediaFileBeans.get(position).getFileName());
        mBinding.fmeControlState.setText("正在投屏");
    }

    private void startCastScreen(String mediaPath){
        MediaInfo mediaInfo = new MediaInfo();
        if (!TextUtils.isEmpty(mediaPath)) {
            // Same media id scheme as the history screen: the path's default-charset bytes in
            // Base64 with no line breaks.
            mediaInfo.setMediaId(Base64.encodeToString(mediaPath.getBytes(), Base64.NO_WRAP));
            mediaInfo.setUri(mediaPath);
        }
        // Any cast already running is stopped before the new source is set.
        stopCastScreen();
        // TYPE_MIXED is sent for every item, whatever the row's own type.
        mediaInfo.setMediaType(MediaInfo.TYPE_MIXED);
        mainApp.mDLNAPlayer.setDataSource(mediaInfo);
        mainApp.mDLNAPlayer.start(new DLNAControlCallback() {
            @Override
            public void onSuccess(ActionInvocation invocation) {

            }

            @Override
            public void onFailure(ActionInvocation invocation, int code, String msg) {

            }

            @Override
            public void onReceived(ActionInvocation invocation, Object... value) {

            }
        });
    }

    /**
     * The pause, play, stop and volume callbacks are empty. The status text is changed by the
     * caller before the call, whatever the outcome.
     */
    private void pauseCastScreen(){
        mainApp.mDLNAPlayer.pause(new DLNAControlCallback() {
            @Override
            public void onSuccess(ActionInvocation invocation) {

            }

            @Override
            public void onFailure(ActionInvocation invocation, int code, String msg) {

            }

            @Override
            public void onReceived(ActionInvocation invocation, Object... value) {

            }
        });
    }

    private void resumeCastScreen(){
        mainApp.mDLNAPlayer.play(new DLNAControlCallback() {
            @Override
            public void onSuccess(ActionInvocation invocation) {

            }

            @Override
            public void onFailure(ActionInvocation invocation, int code, String msg) {

            }

            @Override
            public void onReceived(ActionInvocation invocation, Object... value) {

            }
        });
    }

    private void stopCastScreen(){
        mainApp.mDLNAPlayer.stop(new DLNAControlCallback() {
            @Override
            public void onSuccess(ActionInvocation invocation) {

            }

            @Override
            public void onFailure(ActionInvocation invocation, int code, String msg) {

            }

            @Override
            public void onReceived(ActionInvocation invocation, Object... value) {

            }
        });
    }

    private void setCastVolume(int volume){
        // The seek bar's progress is sent unchanged as the volume.
        mainApp.mDLNAPlayer.setVolume(volume, new DLNAControlCallback() {
            @Override
            public void onSuccess(ActionInvocation invocation) {

            }

            @Override
            public void onFailure(ActionInvocation invocation, int code, String msg) {

            }

            @Override
            public void onReceived(ActionInvocation invocation, Object... value) {

            }
        });
    }

    private void getMediaList(){
        showLoadDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread because the media queries can be slow. Any showType
                // outside 0 to 2 leaves the list empty. A fragment already detached queries nothing.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                switch (showType){
                    case 0:
                        // The field is written on the worker thread and read on the UI thread only
                        // after runOnUiThread hands over.
                        mediaFileBeans = MediaFileUtil.getAllMusicInfo(activity);
                        break;
                    case 1:
                        mediaFileBeans = MediaFileUtil.getAllImageInfo(activity);
                        break;
                    case 2:
                        mediaFileBeans = MediaFileUtil.getAllVideoInfo(activity);
                        break;
                }
                // Checked again because the fragment can detach while the query runs.
                if (getActivity()!=null){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                            // An empty result leaves the adapter on its initial empty list.
                            if (mediaFileBeans.size()>0){
                                mediaListAdapter.setMediaFileBeans(mediaFileBeans);
                                mediaListAdapter.notifyDataSetChanged();
                            }

                            DaStar.get().getDaBlsAd(getActivity(),"hight",90,"containerid","FL_mda");
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onItemClick(int position) {
        String mediaName = mediaFileBeans.get(position).getFileName();
        String mediaPath = mediaFileBeans.get(position).getFilePath();
        int mediaType = mediaFileBeans.get(position).getType();
        // Tapping the row already cast does nothing. Example: with lastIndex 1, tapping row 3
        // clears row 1, marks row 3, casts it and sets lastIndex to 3.
        if (!mediaFileBeans.get(position).isCast()){
            mediaFileBeans.get(lastIndex).setCast(false);
            mediaFileBeans.get(position).setCast(true);
            mediaListAdapter.notifyDataSetChanged();
            setMediaController(position);
            startCastScreen(mediaPath);
            mBinding.fmeBtnControl.startAnimation(animationShow);
            mBinding.fmeBtnControl.setVisibility(View.VISIBLE);
            // A history record is written on every new cast, using the row's name, path and type.
            DatabaseOperate.insertRecord(MainApp.sqLiteDatabase,mediaName,mediaPath,mediaType);
            lastIndex = position;
        }
    }

    @Override
    public void onStopClick(int position) {
        // Clears the flag of the given row. lastIndex is left as it was.
        mediaFileBeans.get(position).setCast(false);
        mediaListAdapter.notifyDataSetChanged();
        mBinding.fmeBtnControl.setVisibility(View.GONE);
        if (ctlOpen){
            mBinding.fmeAudioControl.startAnimation(animationHide);
            mBinding.fmeAudioControl.setVisibility(View.GONE);
            ctlOpen = false;
        }
        stopCastScreen();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fme_btn_control:
                mBinding.fmeAudioControl.startAnimation(animationShow);
                mBinding.fmeAudioControl.setVisibility(View.VISIBLE);
                ctlOpen = true;
                break;
            case R.id.fme_control_close:
                mBinding.fmeAudioControl.startAnimation(animationHide);
                mBinding.fmeAudioControl.setVisibility(View.GONE);
                ctlOpen = false;
                break;
            case R.id.fme_control_play:
                mBinding.fmeControlState.setText("正在投屏");
                resumeCastScreen();
                break;
            case R.id.fme_control_pause:
                mBinding.fmeControlState.setText("已暂停");
                pauseCastScreen();
                break;
            case R.id.fme_control_stop:
                // The stop button clears the row remembered in lastIndex and always hides the
                // panel, whether or not it was open.
                mediaFileBeans.get(lastIndex).setCast(false);
                mediaListAdapter.notifyDataSetChanged();
                mBinding.fmeBtnControl.setVisibility(View.GONE);
                mBinding.fmeAudioControl.startAnimation(animationHide);
                mBinding.fmeAudioControl.setVisibility(View.GONE);
                ctlOpen = false;
                stopCastScreen();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs on every change, including ones not made by the user, since fromUser is not
        // checked.
        setCastVolume(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any running cast when the fragment goes away.
        stopCastScreen();
    }
}
