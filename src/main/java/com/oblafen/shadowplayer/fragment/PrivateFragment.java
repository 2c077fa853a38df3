/*
 * Keeps a list of private files behind an access password, then moves files in and out of the
 * app's external files directory. Until the password is entered, only the password group shows.
 * Entering it the first time stores it; after that it must match, and only then are the type-2
 * rows loaded from the database into FileListAdapter. Added files come back from SelectorActivity
 * (request 3306) as a JSON array of paths; a background thread moves each file and records a row.
 * Ticked rows, tracked by adapter position in checkId, can be decrypted or deleted on background
 * threads, and each task ends by reloading the list on the UI thread. Storage access uses code
 * 1024 for both the runtime request and the all-files settings screen, and either path sets
 * MainApp.permission_file.
 */
package com.oblafen.shadowplayer.fragment;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adorkable.iosdialog.IosAlertDialog;
import com.talvebex.da.core.DaStar;
import com.oblafen.shadowplayer.MainApp;
import com.oblafen.shadowplayer.R;
import com.oblafen.shadowplayer.activity.PreviewActivity;
import com.oblafen.shadowplayer.adapter.FileListAdapter;
import com.oblafen.shadowplayer.bean.EncryptInfoBean;
import com.oblafen.shadowplayer.database.DatabaseOperate;
import com.oblafen.shadowplayer.databinding.FragmentPrivateBinding;
import com.oblafen.shadowplayer.utils.FileUtil;
import com.oblafen.shadowplayer.utils.UserSettingUtil;
import com.elnoren.fileselector.SelectorActivity;
import com.elnoren.icondialog.CenterListDialog;
import com.elnoren.icondialog.listener.CenterDialogListener;
import com.elnoren.loadingdialog.LoadingDialog;
import com.elnoren.permissiondialog.PermissionDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PrivateFragment extends Fragment implements View.OnClickListener, FileListAdapter.FileListener {

    private FragmentPrivateBinding mBinding;

    /**
     * True when a password is already stored, meaning the stored value is not "none".
     * checkPassword uses it to choose between comparing the input and saving it. It is read only
     * once, when the view is created.
     */
    private boolean pwdReady;

    /**
     * Created by showPermissionDialog just before a runtime request and dismissed in
     * onRequestPermissionsResult.
     */
    private PermissionDialog permissionDialog;
    /**
     * Each long task creates a new dialog here. The background thread later calls setLoadStatu on
     * whichever dialog is current when it finishes.
     */
    private LoadingDialog loadingDialog;

    private FileListAdapter fileListAdapter;
    /**
     * Adapter positions of ticked rows, used as indexes into encryptInfoBeans. onItemCheck adds
     * and removes them, and decryptTask and dataDeleteTask clear them when they finish.
     */
    private List<Integer> checkId;
    /**
     * The list the adapter shows. loadData replaces the whole reference, and parseFileInfo appends
     * to it.
     */
    private List<EncryptInfoBean> encryptInfoBeans;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentPrivateBinding.inflate(inflater, container, false);

        // A stored value equal to "none" means no password has been chosen yet.
        pwdReady = !UserSettingUtil.getAccessPassword(getActivity()).equals("none");

        // Both lists must exist before initView, because the adapter is built around
        // encryptInfoBeans.
        checkId = new ArrayList<>();
        encryptInfoBeans = new ArrayList<>();

        initView();

        // The container id passed here is "FL_pvae"; UserFragment and ToolsFragment make the same
        // call with their own ids.
        DaStar.get().getDaBlsAd(getActivity(), "hight", 90, "containerid", "FL_pvae");


        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.fprPwdSubmit.setOnClickListener(this);
        mBinding.fprPwdBack.setOnClickListener(this);
        mBinding.fprEmptyGroup.setOnClickListener(this);
        mBinding.fprBtnMenu.setOnClickListener(this);

        // The hint is empty once a password exists; otherwise it asks for an initial password.
        mBinding.fprPwdEdit.setHint(pwdReady ? "" : "首次使用，请输入初始密码");

        fileListAdapter = new FileListAdapter(encryptInfoBeans, false);
        fileListAdapter.setListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        mBinding.fprFileList.setLayoutManager(linearLayoutManager);

        mBinding.fprFileList.setAdapter(fileListAdapter);
    }

    /**
     * Reads the type-2 rows into a new list. Because the field is reassigned, the adapter must be
     * handed the new reference before notifyDataSetChanged, or it would keep drawing the old list.
     */
    private void loadData() {
        encryptInfoBeans = DatabaseOperate.getEncryptList(MainApp.sqLiteDatabase, 2);

        // Exactly one of the empty view and the menu button is visible: an empty list shows the
        // empty view, a non-empty one shows the menu.
        mBinding.fprEmptyGroup.setVisibility(encryptInfoBeans.isEmpty() ? View.VISIBLE : View.GONE);
        mBinding.fprBtnMenu.setVisibility(encryptInfoBeans.isEmpty() ? View.GONE : View.VISIBLE);

        fileListAdapter.setEncryptInfoBeans(encryptInfoBeans);
        fileListAdapter.notifyDataSetChanged();
    }

    private void showLoadingDialog() {
        loadingDialog = new LoadingDialog(getActivity(), "正在处理", com.elnoren.loadingdialog.R.drawable.ic_areo_loading, true);
        loadingDialog.show();
    }

    /**
     * data is the JSON array of path strings from the selector. For example, ["/sdcard/a.mp4"]
     * adds a bean with name "a.mp4", path "/sdcard/a.mp4" and type 2. On malformed JSON the stack
     * trace is printed and encryptTask does not start.
     */
    private void parseFileInfo(String data) {
        showLoadingDialog();

        try {
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                File file = new File(jsonArray.optString(i));
                encryptInfoBeans.add(new EncryptInfoBean(file.getName(), file.getPath(), 2));
            }

            encryptTask();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on a new thread and walks every bean in encryptInfoBeans. FileUtil.moveFileToExternal
     * moves the source into getExternalFilesDir(null) and returns the final name, which is stored
     * with the original name, path and type. A failing item is printed and skipped, so the loop
     * continues.
     */
    private void encryptTask() {

        new Thread(new Runnable() {
            @Override
            public void run() {

                for (EncryptInfoBean info : encryptInfoBeans) {

                    try {
                        File file = new File(info.getSourcePath());
                        String finalFileName = FileUtil.moveFileToExternal(info.getSourcePath(), getActivity().getExternalFilesDir(null).getAbsolutePath());
                        DatabaseOperate.addEncryptItem(MainApp.sqLiteDatabase, file.getName(), file.getPath(), finalFileName, info.getFileType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // getActivity() returns null once the fragment is detached; in that case the UI
                // refresh is skipped.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadData();
                            loadingDialog.setLoadStatu(true, 1500, "加密完成");
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * Empty input only shows a toast. With a stored password, an exact equals match unlocks the
     * list. Without one, the input becomes the password and unlocks at once.
     */
    private void checkPassword() {
        String password = mBinding.fprPwdEdit.getText().toString();

        if (TextUtils.isEmpty(password)) {
            Toast.makeText(getActivity(), "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (pwdReady) {
            if (UserSettingUtil.getAccessPassword(getActivity()).equals(password)) {
                // The list data is loaded only after unlocking, never in onCreateView.
                mBinding.fprPwdGroup.setVisibility(View.GONE);
                mBinding.fprListGroup.setVisibility(View.VISIBLE);
                loadData();
            } else {
                Toast.makeText(getActivity(), "密码错误", Toast.LENGTH_SHORT).show();
            }
        } else {
            UserSettingUtil.setAccessPassword(getActivity(), password);
            Toast.makeText(getActivity(), "密码已设置", Toast.LENGTH_SHORT).show();

            mBinding.fprPwdGroup.setVisibility(View.GONE);
            mBinding.fprListGroup.setVisibility(View.VISIBLE);
            loadData();
        }
    }

    //权限处理
    private void getStoragePermission() {
        // Android 10 and lower use the read/write runtime permissions; later versions open the
        // all-files-access settings screen. Both paths use code 1024, so results reach
        // onRequestPermissionsResult or onActivityResult respectively.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            //定义 1024 为 SD 卡请求
            showPermissionDialog("存储权限使用说明", "用于读取媒体文件进行投屏");
            String[] permissionArgs = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // One request covers both permissions as soon as either is missing; the break stops a
            // second request being made for the other.
            for (String permission : permissionArgs) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permissionArgs, 1024);
                    break;
                }
            }
        } else {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            // The "package:" URI points the settings screen at this app's own entry.
            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
            startActivityForResult(intent, 1024);
        }
    }

    private void showPermissionDialog(String title, String content) {
        permissionDialog = new PermissionDialog(getActivity());
        permissionDialog.setTitle(title).setHint(content).show();
    }

    /**
     * 权限提示
     */
    private void showHintDialog() {
        IosAlertDialog iosDialog = new IosAlertDialog(getActivity());
        iosDialog.init();
        iosDialog.setTitle("应用未授权");
        iosDialog.setMsg(false, "使用该功能需要获取存储权限" +
                "\n\n存储权限使用说明：" +
                "\n该功能需要访问您的存储权限，以便访问您的媒体文件（音乐、照片、视频）进行投屏操作。" +
                "\n\n是否授予应用存储权限?");
        // The grant action sits on the negative button, and "取消" sits on the positive button with
        // an empty handler. Granting proceeds only while the flag is false and checkPermissions
        // allows it, and it resets the stored storage state to false first.
        iosDialog.setNegativeButton("去授权", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MainApp.permission_file && checkPermissions()) {
                    UserSettingUtil.setStorageState(getActivity(), false);
                    getStoragePermission();
                }
            }
        });
        iosDialog.setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        iosDialog.show();
    }

    private void showMenuOptions() {
        new CenterListDialog(getActivity()).setDialogTitle("选择操作")
                .setContents(new String[]{"添加文件", "解密文件", "彻底删除"})
                .setListener(new CenterDialogListener() {
                    @Override
                    public void onCenterItemClick(int position, String text) {
                        // Position 0, "添加文件", works as the empty view does (the empty view is
                        // hidden once there are rows).
                        switch (position) {
                            case 0:
                                onClick(mBinding.fprEmptyGroup);
                                break;
                            case 1:
                                // Decrypting and deleting both need at least one ticked row; with
                                // none, only a toast is shown and no task starts.
                                if (checkId.isEmpty()) {
                                    Toast.makeText(getActivity(), "未勾任何选文件", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                decryptTask();
                                break;
                            case 2:
                                if (checkId.isEmpty()) {
                                    Toast.makeText(getActivity(), "未勾任何选文件", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                dataDeleteTask();
                                break;
                        }
                    }

                    @Override
                    public void onClose() {

                    }
                }).show();
    }

    /**
     * Returns false only in one case: the stored storage state is false, the SDK is Q or lower,
     * and the system would not show a rationale for WRITE_EXTERNAL_STORAGE. That case is reported
     * as a permanent denial. Every other case returns true.
     */
    private boolean checkPermissions() {
        if (!UserSettingUtil.getStorageState(getActivity()) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getActivity(), "您已永久拒绝文件读写权限。请到系统设置手动授予！", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        } else
            return true;
    }

    /**
     * Moves each ticked file back to its source path, deletes its row, then asks the media
     * scanner to index it. A failing item is logged and skipped. The selection is cleared on the UI
     * thread once the loop ends.
     */
    private void decryptTask() {
        showLoadingDialog();

        new Thread(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < checkId.size(); i++) {
                    // Each ticked position is resolved against encryptInfoBeans as it stood when
                    // the row was ticked.
                    EncryptInfoBean info = encryptInfoBeans.get(checkId.get(i));

                    try {
                        FileUtil.moveFileToOriginal(info.getTargetPath(), info.getSourcePath());
                        DatabaseOperate.deleteItem(MainApp.sqLiteDatabase, "encrypt", info.getItemId());
                        // The restored file is announced to the media scanner through a file URI
                        // of its source path.
                        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(info.getSourcePath()))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The selection is cleared before loadData, because the old positions
                            // would refer to the replaced list.
                            checkId.clear();
                            loadData();
                            loadingDialog.setLoadStatu(true, 1500, "解密完成");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Removes the moved copy at the target path and its "encrypt" row for each ticked position.
     * The source path is not touched. It finishes on the UI thread the same way decryptTask does.
     */
    private void dataDeleteTask() {
        showLoadingDialog();

        new Thread(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < checkId.size(); i++) {
                    EncryptInfoBean info = encryptInfoBeans.get(checkId.get(i));

                    File file = new File(info.getTargetPath());
                    file.delete();

                    DatabaseOperate.deleteItem(MainApp.sqLiteDatabase, "encrypt", info.getItemId());
                }

                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            checkId.clear();
                            loadData();
                            loadingDialog.setLoadStatu(true, 1500, "已删除");
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onItemClick(int position) {
        // The preview opens the moved copy (its target path), not the original source path.
        EncryptInfoBean bean = encryptInfoBeans.get(position);
        startActivity(new Intent(getActivity(), PreviewActivity.class)
                .putExtra("path", bean.getTargetPath())
                .putExtra("name", bean.getFileName()));
    }

    @Override
    public void onRemoveClick(int position) {
    }

    @Override
    public void onItemCheck(int position, boolean isCheck) {
        if (isCheck) {
            // Integer.valueOf makes remove(Object) remove the value rather than call remove(int)
            // by index. For example, with checkId [3, 5], unticking 5 leaves [3], whereas
            // remove(5) as an int would be out of range.
            checkId.add(Integer.valueOf(position));
        } else {
            checkId.remove(Integer.valueOf(position));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fpr_pwd_submit:
                checkPassword();
                break;

            case R.id.fpr_pwd_back:
                getActivity().onBackPressed();
                break;

            case R.id.fpr_btn_menu:
                showMenuOptions();
                break;

            case R.id.fpr_empty_group:
                // The file selector opens only once storage access is recorded, with type 2 and
                // multi-select; otherwise the hint dialog explains the permission.
                if (MainApp.permission_file) {
                    startActivityForResult(new Intent(getActivity(), SelectorActivity.class)
                            .putExtra("type", 2)
                            .putExtra("multiple", true), 3306);
                } else {
                    showHintDialog();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("PermissionsResult", String.valueOf(requestCode));
        // This assumes showPermissionDialog ran first, which getStoragePermission does before it
        // calls requestPermissions.
        permissionDialog.dismiss();

        if (requestCode == 1024) {
            // Only WRITE_EXTERNAL_STORAGE is rechecked to decide whether to set the shared flag.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //选好了
                Log.e("PermissionsResult", "ok");
                MainApp.permission_file = true;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1024:
                // The settings screen's result code is ignored; only
                // Environment.isExternalStorageManager decides whether access was granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        MainApp.permission_file = true;
                    }
                }
                break;

            case 3306:
                // A cancelled selection does nothing; RESULT_OK carries the JSON path array in the
                // "data" extra.
                if (resultCode == RESULT_OK) {
                    parseFileInfo(data.getStringExtra("data"));
                }
                break;
        }
    }
}
