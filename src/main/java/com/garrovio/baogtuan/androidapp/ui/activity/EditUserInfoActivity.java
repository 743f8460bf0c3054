/*
 * Shows the signed-in user's profile, parsed from a JSON copy kept in shared preferences, and lets
 * each field be changed. initData attaches a presenter, and getData parses the stored "user_info"
 * JSON and fills the views through updateViewDate. Taps go through OnClick: sex, birthday,
 * hometown and area edits send a one-key map to the presenter's updateUserInfo, while nickname,
 * school and signature open other screens, and a RESULT_OK from those screens makes this one
 * reload the stored JSON. A new avatar comes from the camera or the album, is uploaded through
 * OssUploadUtil, and the returned URL is sent as "avatarUrl". updateSuccess writes the returned
 * user back to preferences and redraws, keeping the field and the stored copy the same.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.base.BaseApplication;
import com.garrovio.baogtuan.androidapp.config.Globals;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IEditUserInfoView;
import com.garrovio.baogtuan.androidapp.presenter.EditUserInfoPresenter;
import com.garrovio.baogtuan.androidapp.util.L;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.OssUploadUtil;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.garrovio.baogtuan.androidapp.util.StartPageDataUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.util.imageutil.ImagePicUtil;
import com.garrovio.baogtuan.androidapp.util.permission.PermissionUtils;
import com.garrovio.baogtuan.androidapp.widget.RoundCornerImageView;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;
import com.garrovio.baogtuan.androidapp.widget.dialog.SelectAddressDialog;
import com.garrovio.baogtuan.androidapp.widget.dialog.SelectDataDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class EditUserInfoActivity extends BaseActivity implements IEditUserInfoView {
    @BindView(R.id.view_title_text)
    TextView titleText;
    @BindView(R.id.activity_user_info_pro)
    ProgressBar progressBar;
    @BindView(R.id.activity_user_info_pro_pro)
    TextView progressText;
    @BindView(R.id.bgt_mine_user_info_photo)
    RoundCornerImageView userPhoto;
    @BindView(R.id.activity_user_info_userid)
    TextView tvUserCode;
    @BindView(R.id.activity_user_info_nickname)
    TextView tvNickname;
    @BindView(R.id.activity_user_info_sex)
    TextView tvSex;
    @BindView(R.id.activity_user_info_birthday)
    TextView tvBirthday;
    @BindView(R.id.activity_user_info_home)
    TextView tvHome;
    @BindView(R.id.activity_user_info_school)
    TextView tvSchool;
    @BindView(R.id.activity_user_info_address)
    TextView tvAddress;
    @BindView(R.id.activity_user_info_sign)
    TextView tvSign;
    /**
     * Current profile. It is set by getData, by onActivityResult and by updateSuccess, and stays
     * null when no stored JSON parses, in which case updateViewDate is skipped.
     */
    private AuthCodeLoginRsp.UserInfo userInfo;
    private EditUserInfoPresenter editUserInfoPresenter;
    /**
     * Target file for a camera capture, built just before the camera is launched. It is kept in
     * the saved instance state so that request 2 in onActivityResult can still find the file if
     * the activity was recreated while the camera was in front.
     */
    private String cameraPath = "";

    @Override
    public void initData() {
        // The presenter is created and attached only once, so a repeated initData call does not
        // make a second one.
        if (editUserInfoPresenter == null) {
            editUserInfoPresenter = new EditUserInfoPresenter();
            editUserInfoPresenter.addTachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the view attached in initData. The null check covers an activity destroyed
        // before initData ran.
        if (editUserInfoPresenter != null) {
            editUserInfoPresenter.disTachView();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with onRestoreInstanceState below, which reads the same key and falls back to ""
        // when it is absent.
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraPath = savedInstanceState.getString("cameraPath", "");
    }

    @Override
    public void initView() {
        titleText.setText("编辑资料");
    }

    /**
     * Copies every userInfo field into its view. Degree drives both the progress bar and its
     * label, so 80 sets progress 80 and shows "80%". The avatar is circle-cropped, with the
     * default mipmap used as the placeholder and on error. Because updateSuccess and each
     * returning edit screen call this again, the reward dialog at the end reappears on every
     * refresh while degree stays 100.
     */
    private void updateViewDate() {
        progressBar.setProgress(userInfo.getDegree());
        progressText.setText(userInfo.getDegree()+"%");
        Glide.with(BaseApplication.getInstance().getApplicationContext())
                .load(userInfo.getAvatarUrl())
                .circleCrop()
                .error(R.mipmap.bgt_mine_photo_default)
                .placeholder(R.mipmap.bgt_mine_photo_default)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(userPhoto);
        tvUserCode.setText(userInfo.getBgtCode());
        tvNickname.setText(userInfo.getNickname());
        // Sex code 1 shows 男 and 2 shows 女. Any other code clears the text. These are the same
        // codes the sex dialog sends.
        if (userInfo.getSex() == 1){
            tvSex.setText("男");
        }else if (userInfo.getSex() ==2 ){
            tvSex.setText("女");
        }else{
            tvSex.setText("");
        }
        tvBirthday.setText(userInfo.getBirthday());
        tvHome.setText(userInfo.getHometown());
        tvSchool.setText(userInfo.getSchool());
        tvAddress.setText(userInfo.getArea());
        tvSign.setText(userInfo.getSignature());
        // Shown only at exactly 100 percent and only when a jump target is present, because the go
        // button dereferences getJumpTo.
        if (userInfo.getDegree()==100 && userInfo.getJumpTo()!=null){
            MultipurposeDialog rewardDialog = new MultipurposeDialog.Builder()
                    .setLayoutView(R.layout.dialog_update_userinfo_reward_layout)
                    .setActivity(EditUserInfoActivity.this)
                    .build();
            rewardDialog.show();
            // Dismisses first, then navigates with the inner jump value held inside getJumpTo.
            rewardDialog.findViewById(R.id.dialog_update_userinfo_reward_go).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rewardDialog.dismiss();
                    StartPageDataUtil.jumpToPage(userInfo.getJumpTo().getJumpTo());
                }
            });
            // The cancel button and the all_layout view both only dismiss the dialog.
            rewardDialog.findViewById(R.id.dialog_update_userinfo_reward_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rewardDialog.dismiss();
                }
            });
            rewardDialog.findViewById(R.id.dialog_update_userinfo_reward_all_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rewardDialog.dismiss();
                }
            });
        }
    }

    /**
     * Parses the "user_info" preference with Gson into UserInfo. When parsing yields null, the
     * views keep their layout contents.
     */
    @Override
    public void getData() {
        userInfo = new Gson().fromJson(SPUtils.getShareString("user_info"), new TypeToken<AuthCodeLoginRsp.UserInfo>() {
        }.getType());
        if (userInfo != null) {
            updateViewDate();
        }
    }

    /**
     * Single click handler for the avatar and every editable row, dispatched by view id. Fields
     * chosen inside this screen go straight to the presenter, while text fields open another
     * activity with a distinct request code (100, 200 or 300) that onActivityResult matches.
     */
    @OnClick({R.id.back_rl, R.id.activity_user_info_nickname_layout,
            R.id.activity_user_info_sex_layout, R.id.activity_user_info_birthday_layout,
            R.id.activity_user_info_home_layout, R.id.activity_user_info_school_layout,
            R.id.activity_user_info_address_layout, R.id.activity_user_info_sign_layout,
            R.id.bgt_mine_user_info_photo})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.bgt_mine_user_info_photo:
                // Bottom sheet offering camera, album or cancel. Every button dismisses it after
                // acting.
                MultipurposeDialog updatePhotoDialog = new MultipurposeDialog.Builder()
                        .setLayoutView(R.layout.dialog_update_userinfo_photo_layout)
                        .setActivity(EditUserInfoActivity.this)
                        .setShowDialogAnim(R.style.AnimUp)
                        .build();
                updatePhotoDialog.show();
                updatePhotoDialog.findViewById(R.id.dialog_update_userinfo_camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The camera needs both storage and camera permission. The file name is a
                        // millisecond timestamp, so 1234 gives IMG_PATH/1234.jpg, and request code
                        // 2 routes the result. Without both permissions it asks with code 1001,
                        // and onRequestPermissionsResult starts the capture.
                        if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE") && PermissionUtils.isGranted
                                ("android.permission.CAMERA")) {
                            cameraPath = Globals.IMG_PATH + "/" + System.currentTimeMillis() + ".jpg";
                            ImagePicUtil.selectPictureFromCamera(EditUserInfoActivity.this, cameraPath, 2);
                        } else {
                            ActivityCompat.requestPermissions(EditUserInfoActivity.this,
                                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"},
                                    1001);
                        }
                        updatePhotoDialog.dismiss();
                    }
                });
                updatePhotoDialog.findViewById(R.id.dialog_update_userinfo_album).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The album needs only storage permission. It uses request code 1 for the
                        // pick and code 1002 for the permission request.
                        if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            ImagePicUtil.selectPictureFromAlbum(EditUserInfoActivity.this, 1);
                        } else {
                            ActivityCompat.requestPermissions(EditUserInfoActivity.this,
                                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                                    1002);
                        }
                        updatePhotoDialog.dismiss();
                    }
                });
                updatePhotoDialog.findViewById(R.id.dialog_update_userinfo_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updatePhotoDialog.dismiss();
                    }
                });
                updatePhotoDialog.findViewById(R.id.dialog_update_userinfo_all_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updatePhotoDialog.dismiss();
                    }
                });
                break;
            case R.id.activity_user_info_nickname_layout:
                // Passes the current nickname to the editor. Code 100 makes onActivityResult
                // reload the profile on RESULT_OK.
                Intent n = new Intent(this, EditNicknameActivity.class);
                n.putExtra("nickname", userInfo.getNickname());
                startActivityForResult(n, 100);
                break;
            case R.id.activity_user_info_sex_layout:
                MultipurposeDialog updateSexDialog = new MultipurposeDialog.Builder()
                        .setLayoutView(R.layout.dialog_update_userinfo_sex_layout)
                        .setActivity(EditUserInfoActivity.this)
                        .setShowDialogAnim(R.style.AnimUp)
                        .build();
                updateSexDialog.show();
                updateSexDialog.findViewById(R.id.dialog_update_userinfo_boy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Boy sends sex "1" and girl sends sex "2", matching the codes
                        // updateViewDate maps back. A loading indicator is shown before each
                        // request.
                        updateSexDialog.dismiss();
                        LoadingUtil.getInstance().showLoading("修改中...");
                        Map<String, String> map = new HashMap<>();
                        map.put("sex", "1");
                        editUserInfoPresenter.updateUserInfo(map);
                    }
                });
                updateSexDialog.findViewById(R.id.dialog_update_userinfo_girl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateSexDialog.dismiss();
                        Map<String, String> map = new HashMap<>();
                        map.put("sex", "2");
                        LoadingUtil.getInstance().showLoading("修改中...");
                        editUserInfoPresenter.updateUserInfo(map);
                    }
                });
                updateSexDialog.findViewById(R.id.dialog_update_userinfo_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateSexDialog.dismiss();
                    }
                });
                updateSexDialog.findViewById(R.id.dialog_update_userinfo_all_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateSexDialog.dismiss();
                    }
                });
                break;
            case R.id.activity_user_info_birthday_layout:
                // The picked date string is sent unchanged under "birthday".
                SelectDataDialog dateDialog = new SelectDataDialog();
                dateDialog.showSelectData(this);
                dateDialog.setDateChooseInterface(new SelectDataDialog.DateChooseInterface() {
                    @Override
                    public void getDateString(String date) {
                        LoadingUtil.getInstance().showLoading("修改中...");
                        Map<String, String> map = new HashMap<>();
                        map.put("birthday", date);
                        editUserInfoPresenter.updateUserInfo(map);
                    }
                });
                break;
            case R.id.activity_user_info_home_layout:
                // Hometown and area both use SelectAddressDialog and differ only in the map key,
                // "hometown" here and "area" below.
                SelectAddressDialog addressDialog = new SelectAddressDialog();
                addressDialog.showSelectData(this);
                addressDialog.setDateChooseInterface(new SelectAddressDialog.DateChooseInterface() {
                    @Override
                    public void getDateString(String date) {
                        LoadingUtil.getInstance().showLoading("修改中...");
                        Map<String, String> map = new HashMap<>();
                        map.put("hometown", date);
                        editUserInfoPresenter.updateUserInfo(map);
                    }
                });
                break;
            case R.id.activity_user_info_school_layout:
                // Same pattern as nickname, with code 200 for school and code 300 for the
                // signature below.
                Intent i = new Intent(this, EditSchoolActivity.class);
                i.putExtra("school", userInfo.getSchool());
                startActivityForResult(i, 200);
                break;
            case R.id.activity_user_info_address_layout:
                SelectAddressDialog addressDialog1 = new SelectAddressDialog();
                addressDialog1.showSelectData(this);
                addressDialog1.setDateChooseInterface(new SelectAddressDialog.DateChooseInterface() {
                    @Override
                    public void getDateString(String date) {
                        LoadingUtil.getInstance().showLoading("修改中...");
                        Map<String, String> map = new HashMap<>();
                        map.put("area", date);
                        editUserInfoPresenter.updateUserInfo(map);
                    }
                });
                break;
            case R.id.activity_user_info_sign_layout:
                Intent intent = new Intent(this, EditSignActivity.class);
                intent.putExtra("sign", userInfo.getSignature());
                startActivityForResult(intent, 300);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Resumes the action that was waiting for permission. For 1001 the result order follows
        // the request array (storage, then camera), and both entries must be granted. For 1002
        // only the storage entry is checked. An empty results array, as when the request is
        // interrupted, fails the length checks and launches nothing. On denial nothing is launched
        // either.
        switch (requestCode) {
            case 1001:
                if (grantResults.length > 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        cameraPath = Globals.IMG_PATH + "/" + System.currentTimeMillis() + ".jpg";
                        ImagePicUtil.selectPictureFromCamera(EditUserInfoActivity.this, cameraPath, 2);
                    } else {
                        ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                    }
                }
                break;
            case 1002:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        ImagePicUtil.selectPictureFromAlbum(EditUserInfoActivity.this, 1);
                    } else {
                        ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1 is an album pick, 2 is a camera capture, and 100, 200 and 300 are the
        // nickname, school and signature editors.
        if (requestCode == 1) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                // Turns the returned content Uri into a file path through the MediaStore DATA
                // column. A null cursor or an empty cursor returns without uploading.
                Uri uri = data.getData();
                String path = "";
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                if (cursor == null) {
                    return;
                }
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    return;
                }
                path = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                L.e("PickPicture", path);
                updatePhoto(path);
                cursor.close();
            }
        } else if (requestCode == 2) {
            // The camera branch does not look at resultCode. It uploads only if a file now exists
            // at cameraPath, so a capture that wrote nothing does nothing.
            File file = new File(cameraPath);
            if (file.exists()) {
                updatePhoto(cameraPath);
            }
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The three editor branches are identical: on RESULT_OK they re-read the stored
            // profile and redraw.
            userInfo = new Gson().fromJson(SPUtils.getShareString("user_info"), new TypeToken<AuthCodeLoginRsp.UserInfo>() {
            }.getType());
            if (userInfo != null) {
                updateViewDate();
            }
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            userInfo = new Gson().fromJson(SPUtils.getShareString("user_info"), new TypeToken<AuthCodeLoginRsp.UserInfo>() {
            }.getType());
            if (userInfo != null) {
                updateViewDate();
            }
        }else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            userInfo = new Gson().fromJson(SPUtils.getShareString("user_info"), new TypeToken<AuthCodeLoginRsp.UserInfo>() {
            }.getType());
            if (userInfo != null) {
                updateViewDate();
            }
        }
    }


    /**
     * An empty path is ignored. Otherwise a loading indicator is shown and the file is uploaded. A
     * successful upload sends the URL as "avatarUrl" through the presenter, and the avatar view
     * changes only when updateSuccess redraws. A failed upload toasts the message and hides the
     * indicator.
     */
    private void updatePhoto(String imgPath) {
        if (!TextUtils.isEmpty(imgPath)){
            LoadingUtil.getInstance().showLoading("上传中...");
            OssUploadUtil.getInstance().uploadFile(imgPath, new OssUploadUtil.UploadCallback() {
                @Override
                public void getUploadUrl(String url) {
                    Map<String, String> map = new HashMap<>();
                    map.put("avatarUrl", url);
                    editUserInfoPresenter.updateUserInfo(map);
                }

                @Override
                public void showError(String message) {
                    ToastUtils.showLongSafe(message);
                    LoadingUtil.getInstance().hideLoading();
                }
            });
        }
    }

    @Override
    public void updateSuccess(AuthCodeLoginRsp.UserInfo userInfo) {
        this.userInfo = userInfo;
        SPUtils.putShareValue("user_info", new Gson().toJson(userInfo));
        updateViewDate();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_edit_user_info_layout;
    }
}
