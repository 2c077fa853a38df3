/*
 * Lets the user pick files of one kind from device storage and returns their absolute paths to the
 * caller as a JSON array string in the result intent's "data" extra. The launching intent's "type"
 * extra (0 to 7) chooses which scan runs on a background executor, and its "multiple" extra is
 * handed to the list adapter. Scan results land in fileListBeans and are pushed to the adapter on
 * the UI thread, where the hint text and empty view are also set and the loading dialog is closed.
 * Selection callbacks record adapter positions in selectIndex and keep a count that drives the
 * submit bar's show and hide animations. Both the single-tap path and the submit button turn
 * positions back into paths through fileListBeans.
 */
package com.elnoren.fileselector;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.jaeger.library.StatusBarUtil;
import com.elnoren.fileselector.adapter.FileListAdapter;
import com.elnoren.fileselector.bean.FileListBean;
import com.elnoren.fileselector.databinding.ActivitySelectorBinding;
import com.elnoren.fileselector.listener.ListEventListener;
import com.elnoren.fileselector.utils.FileUtil;
import com.elnoren.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

public class SelectorActivity extends AppCompatActivity implements View.OnClickListener, ListEventListener {
    private ActivitySelectorBinding mBinding;
    /**
     * Read from the "type" extra, default 0; values outside 0 to 7 match no case in getMediaInfo.
     */
    private int mediaType;
    private boolean multipleMode;
    /**
     * Replaced by the background scan, so it must only be read on the UI thread after the scan's
     * callback has run; selectIndex positions index into it.
     */
    private List<FileListBean> fileListBeans;
    private FileListAdapter fileListAdapter;
    /**
     * Adapter positions in the order the user selected them; entries are removed by value, not by
     * index.
     */
    private List<Integer> selectIndex;
    /**
     * Number of rows currently selected; the submit bar is shown when it rises from 0 and hidden
     * when it falls back to 0.
     */
    private int selectedCount;
    /**
     * Replaced on each showLoadingDialog call; closeLoadingDialog and steLoadingState act on the
     * latest one, so a dialog must have been shown first.
     */
    private LoadingDialog loadingDialog;
    private Animation animationHide,animationShow;
    private ExecutorService executorService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read and both lists created before initView, because initView builds the
        // adapter from multipleMode and fileListBeans and starts the scan that reads mediaType.
        // The animations load afterwards, since only the selection callbacks use them.
        super.onCreate(savedInstanceState);
        initStatusBar();
        mBinding=ActivitySelectorBinding.inflate(getLayoutInflater());
        mediaType=getIntent().getIntExtra("type",0);
        multipleMode=getIntent().getBooleanExtra("multiple",false);
        fileListBeans=new ArrayList<>();
        selectIndex=new ArrayList<>();
        setContentView(mBinding.getRoot());
        initView();
        initAnimation();
    }

    private void initStatusBar(){
        // Makes the status bar fully transparent over the content with no view offset. Light mode
        // then gives it dark icons.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    private void initView(){
        mBinding.fbrDataList.setVisibility(View.VISIBLE);
        // The adapter starts with the empty list; real rows arrive later through changeListData.
        fileListAdapter=new FileListAdapter(this,fileListBeans,multipleMode);
        fileListAdapter.setListener(this);
        mBinding.fbrDataList.setAdapter(fileListAdapter);
        mBinding.fbrBtnSubmit.setOnClickListener(this);
        // Called last, so the adapter and listener are in place before any scan result is posted
        // back.
        getMediaInfo();
    }

    private void initAnimation(){
        animationShow=AnimationUtils.loadAnimation(this,R.anim.main_bottom_show);
        animationHide=AnimationUtils.loadAnimation(this,R.anim.main_bottom_hide);
    }

    private void changeListData(){
        // Passes the current field to the adapter because cases 0 to 2 replace fileListBeans with
        // a new list. Only setting the list would leave the adapter holding the old one.
        // notifyDataSetChanged then redraws every row.
        fileListAdapter.setMediaListBean(fileListBeans);
        fileListAdapter.notifyDataSetChanged();
    }

    public void showLoadingDialog(String message, String txt_error, int otime) {
        loadingDialog = new LoadingDialog(this,message , com.elnoren.loadingdialog.R.drawable.ic_areo_loading, true);
        // A positive otime arms a timeout that shows txt_error. Zero or less, as getMediaInfo
        // passes, keeps the dialog up until closeLoadingDialog.
        if (otime > 0) {
            loadingDialog.setTimeOut(otime, txt_error, null);
        }
        loadingDialog.show();
    }

    public void closeLoadingDialog(){
        loadingDialog.dismiss();
    }

    public void steLoadingState(boolean statu,int dismissTime,String tips_txt){
        loadingDialog.setLoadStatu(statu,dismissTime,tips_txt);
    }

    private void getMediaInfo(){
        // The dialog is shown on the UI thread before the work is queued, so the callback that
        // closes it always finds it set.
        showLoadingDialog("正在读取","",0);
        // A single-thread executor runs the scan off the UI thread; each branch posts its result
        // back with runOnUiThread because views may only be touched there.
        executorService= Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // A fresh list for the scan: the adapter still holds the old one until
                // changeListData, so a layout during the walk cannot see rows it has no state for.
                fileListBeans=new ArrayList<>();
                switch (mediaType){
                    case 0:
                        fileListBeans=FileUtil.getAllMusicInfo(SelectorActivity.this);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Every case's callback follows the same steps: an empty result
                                // shows the empty group and a "none found" hint, any other result
                                // shows the count in the hint, and then the adapter is refreshed
                                // and the dialog closed.
                                if(fileListBeans.isEmpty()){
                                    mBinding.fbrTxtHint.setText("没有音频文件");
                                    mBinding.fbrEmptyGroup.setVisibility(View.VISIBLE);
                                }else{
                                    mBinding.fbrTxtHint.setText(fileListBeans.size()+"个音频文件");
                                }
                                changeListData();
                                closeLoadingDialog();
                            }
                        });
                        break;
                    case 1:
                        fileListBeans=FileUtil.getAllImageInfo(SelectorActivity.this);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(fileListBeans.isEmpty()){
                                    mBinding.fbrTxtHint.setText("没有图片文件");
                                    mBinding.fbrEmptyGroup.setVisibility(View.VISIBLE);
                                }else{
                                    mBinding.fbrTxtHint.setText(fileListBeans.size()+"个图片文件");
                                }
                                changeListData();
                                closeLoadingDialog();
                            }
                        });
                        break;
                    case 2:
                        fileListBeans=FileUtil.getAllVideoInfo(SelectorActivity.this);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(fileListBeans.isEmpty()){
                                    mBinding.fbrTxtHint.setText("没有视频文件");
                                    mBinding.fbrEmptyGroup.setVisibility(View.VISIBLE);
                                }else{
                                    mBinding.fbrTxtHint.setText(fileListBeans.size()+"个视频文件");
                                }
                                changeListData();
                                closeLoadingDialog();
                            }
                        });
                        break;
                    case 3:
                        // Cases 3 to 7 fill the fresh list made above, while cases 0 to 2 replace
                        // the field with the list FileUtil returns; the UI callback reads the
                        // field, so either way it sees the scanned result.
                        FileUtil.getFileByType(Environment.getExternalStorageDirectory(),fileListBeans,"pdf",null,3);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(fileListBeans.isEmpty()){
                                    mBinding.fbrTxtHint.setText("没有PDF文档");
                                    mBinding.fbrEmptyGroup.setVisibility(View.VISIBLE);
                                }else{
                                    mBinding.fbrTxtHint.setText(fileListBeans.size()+"个PDF文档");
                                }
                                changeListData();
                                closeLoadingDialog();
                            }
                        });
                        break;
                    case 4:
                        FileUtil.getFileByType(Environment.getExternalStorageDirectory(),fileListBeans,"zip",null,4);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(fileListBeans.isEmpty()){
                                    mBinding.fbrTxtHint.setText("没有zip文件");
                                    mBinding.fbrEmptyGroup.setVisibility(View.VISIBLE);
                                }else{
                                    mBinding.fbrTxtHint.setText(fileListBeans.size()+"个zip文件");
                                }
                                changeListData();
                                closeLoadingDialog();
                            }
                        });
                        break;
                    case 5:
                        FileUtil.getFileByType(Environment.getExternalStorageDirectory(),fileListBeans,"docx",null,5);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(fileListBeans.isEmpty()){
                                    mBinding.fbrTxtHint.setText("没有Word文档");
                                    mBinding.fbrEmptyGroup.setVisibility(View.VISIBLE);
                                }else{
                                    mBinding.fbrTxtHint.setText(fileListBeans.size()+"个Word文档");
                                }
                                changeListData();
                                closeLoadingDialog();
                            }
                        });
                        break;
                    case 6:
                        FileUtil.getFileByType(Environment.getExternalStorageDirectory(),fileListBeans,"xlsx",null,6);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(fileListBeans.isEmpty()){
                                    mBinding.fbrTxtHint.setText("没有Excel文档");
                                    mBinding.fbrEmptyGroup.setVisibility(View.VISIBLE);
                                }else{
                                    mBinding.fbrTxtHint.setText(fileListBeans.size()+"个Excel文档");
                                }
                                changeListData();
                                closeLoadingDialog();
                            }
                        });
                        break;
                    case 7:
                        FileUtil.getFileByType(Environment.getExternalStorageDirectory(),fileListBeans,"pptx",null,7);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(fileListBeans.isEmpty()){
                                    mBinding.fbrTxtHint.setText("没有PowerPoint文档");
                                    mBinding.fbrEmptyGroup.setVisibility(View.VISIBLE);
                                }else{
                                    mBinding.fbrTxtHint.setText(fileListBeans.size()+"个PowerPoint文档");
                                }
                                changeListData();
                                closeLoadingDialog();
                            }
                        });
                        break;
                }
            }
        });
        // shutdown stops the executor from taking new tasks but lets the already queued scan
        // finish, after which its thread ends.
        executorService.shutdown();
    }

    private void resultData(String msg){
        // The caller gets the JSON string under "data" with RESULT_OK. finish() then closes the
        // picker.
        Intent intent=new Intent();
        intent.putExtra("data",msg);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onItemClick(int index) {

    }

    @Override
    public void onMediaItemClock(int index) {
        try {
            JSONArray jsonArray=new JSONArray();
            // A one-element array holding the tapped row's File, written out through its string
            // form, which is its path.
            jsonArray.put(fileListBeans.get(index).getFile().getAbsoluteFile());
            resultData(jsonArray.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onItemSelected(int position, int fileType, long fileLength) {
        selectIndex.add(position);
        // The bar animates in only on the first selection. For example, with selectedCount 0 the
        // bar appears, the text shows 1, and the count then becomes 1.
        if(selectedCount<=0){
            mBinding.fbrSubmitGroup.startAnimation(animationShow);
            mBinding.fbrSubmitGroup.setVisibility(View.VISIBLE);
        }
        mBinding.fbrTxtCount.setText("已选中"+(selectedCount+1)+"个文件");
        selectedCount++;
    }

    @Override
    public void onItemUnSelected(int position, int fileType, long fileLength) {
        // The cast makes this List.remove(Object), which removes the value. For example, with
        // selectIndex [5, 2], unselecting position 2 leaves [5], whereas remove(int) would try to
        // drop index 2 and throw.
        selectIndex.remove((Integer) position);
        selectedCount--;
        // Hides the bar once the last selection is cleared, mirroring the show step in
        // onItemSelected.
        if(selectedCount<=0){
            mBinding.fbrSubmitGroup.startAnimation(animationHide);
            mBinding.fbrSubmitGroup.setVisibility(View.GONE);
        }
        mBinding.fbrTxtCount.setText("已选中" + selectedCount + "个文件");
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.fbr_btn_submit){
            try {
                JSONArray jsonArray=new JSONArray();
                // Paths are written in selection order, not list order. Any exception skips
                // resultData and leaves the picker open.
                for (Integer item:selectIndex) {
                    jsonArray.put(fileListBeans.get(item).getFile().getAbsoluteFile());
                }
                resultData(jsonArray.toString());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
