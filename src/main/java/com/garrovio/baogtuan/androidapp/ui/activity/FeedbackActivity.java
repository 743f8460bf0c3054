/*
 * Feedback screen that collects a text message and up to three photos and submits them with a
 * channel value through FeedbackPresenter. Typing updates a character counter that ignores spaces,
 * and it also sets the color of the submit label. Tapping a photo slot opens a dialog that leads
 * to the camera or the album, asking for permissions first when they are missing. Each chosen
 * photo is uploaded through OssUploadUtil and is added to imgUrls only after a URL comes back. The
 * click handler, save() and the redraw Handler all read imgUrls, and every change to it is
 * followed by handler.sendEmptyMessage(0) so the slots and delete buttons are redrawn from the
 * list size.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.config.Globals;
import com.garrovio.baogtuan.androidapp.model.bean.FeedbackImgBean;
import com.garrovio.baogtuan.androidapp.model.iview.IFeedbackView;
import com.garrovio.baogtuan.androidapp.presenter.FeedbackPresenter;
import com.garrovio.baogtuan.androidapp.util.L;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.OssUploadUtil;
import com.garrovio.baogtuan.androidapp.util.imageutil.ImagePicUtil;
import com.garrovio.baogtuan.androidapp.util.permission.PermissionUtils;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends BaseActivity implements IFeedbackView {

    @BindView(R.id.view_title_text)
    TextView pageTitle;
    @BindView(R.id.view_title_right_text)
    TextView rightText;
    @BindView(R.id.activity_feedback_platform_app)
    TextView appPlatformText;
    @BindView(R.id.activity_feedback_platform_wb)
    TextView wbPlatformText;

    @BindView(R.id.activity_feedback_content_count)
    TextView contentCountText;
    @BindView(R.id.activity_feedback_content_edit)
    EditText contentEditText;

    /**
     * Slots are indexed 0 to 2 in this order, and each index matches the same index in imgUrls and
     * in deletes.
     */
    @BindViews({R.id.activity_feedback_img_one, R.id.activity_feedback_img_two, R.id.activity_feedback_img_three})
    List<ImageView> imgs;
    @BindViews({R.id.activity_feedback_img_one_delete, R.id.activity_feedback_img_two_delete, R.id.activity_feedback_img_three_delete})
    List<ImageView> deletes;
    /**
     * Uploaded photos in slot order. Each entry holds the remote URL sent on submit and the local
     * Uri used for the thumbnail.
     */
    private List<FeedbackImgBean> imgUrls = new ArrayList<>();

    private FeedbackPresenter mPresenter;

    /**
     * Sent as the channel parameter. It is 0 when the app option is selected, which is also the
     * default, and 1 when the wb option is selected.
     */
    private int channel = 0;
    @Override
    public int getContentView() {
        return R.layout.activity_feedback_layout;
    }

    @Override
    public void initView() {
        pageTitle.setText("与我们互动");
        // The submit label starts in the color used for empty content, and onTextChanged switches
        // it.
        rightText.setTextColor(Color.parseColor("#6D7278"));
        rightText.setText("提交");

        /**
         *内容输入监听
         */
        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter ignores spaces, so typing "a b c" shows 3/50. The color check uses
                // the same space-free length, so text made only of spaces keeps the empty color.
                contentCountText.setText(contentEditText.getText().toString().replace(" ", "").length() + "/50");
                if (contentEditText.getText().toString().replace(" ", "").length() != 0) {
                    rightText.setTextColor(Color.parseColor("#25A0FE"));
                } else {
                    rightText.setTextColor(Color.parseColor("#6D7278"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initData() {
        // The guard keeps one presenter and one attachment even if initData runs more than once.
        if (mPresenter == null) {
            mPresenter = new FeedbackPresenter();
            mPresenter.addTachView(this);
        }
    }

    @Override
    public void getData() {
    }

    @Override
    protected void onDestroy() {
        // Detaches this view from the presenter before the activity is torn down. The null check
        // covers a destroy that happens before initData created the presenter.
        if (mPresenter!=null) {
            mPresenter.disTachView();
        }
        super.onDestroy();
    }

    @OnClick({R.id.back_rl, R.id.view_title_right_text,
            R.id.activity_feedback_platform_app,
            R.id.activity_feedback_platform_wb,
            R.id.activity_feedback_img_one, R.id.activity_feedback_img_two, R.id.activity_feedback_img_three,
            R.id.activity_feedback_img_one_delete, R.id.activity_feedback_img_two_delete, R.id.activity_feedback_img_three_delete})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl://回退
                finish();
                break;
            // The submit label calls save(), which does nothing when the trimmed text is empty.
            case R.id.view_title_right_text:
                save();
                break;
            case R.id.activity_feedback_platform_app:
                // The selected option gets the solid background and the other option the
                // translucent one, and channel follows the choice.
                appPlatformText.setBackgroundResource(R.drawable.bg_07ad95_corner_3dp);
                wbPlatformText.setBackgroundResource(R.drawable.bg_07ad95_trans50_corner_3dp);
                channel = 0;
                break;
            case R.id.activity_feedback_platform_wb:
                wbPlatformText.setBackgroundResource(R.drawable.bg_07ad95_corner_3dp);
                appPlatformText.setBackgroundResource(R.drawable.bg_07ad95_trans50_corner_3dp);
                channel = 1;
                break;
            // A slot opens the picker only when exactly that many photos are loaded, which makes
            // it the slot showing the add icon. With one photo, only the second slot responds.
            case R.id.activity_feedback_img_one:
                if (imgUrls.size() == 0) {
                    showSelectImg();
                }
                break;
            case R.id.activity_feedback_img_two:
                if (imgUrls.size() == 1) {
                    showSelectImg();
                }
                break;
            case R.id.activity_feedback_img_three:
                if (imgUrls.size() == 2) {
                    showSelectImg();
                }
                break;
            // Removing by index shifts later photos left. Deleting the first of three moves the
            // others into slots one and two, and the redraw puts the add icon in slot three.
            case R.id.activity_feedback_img_one_delete:
                imgUrls.remove(0);
                handler.sendEmptyMessage(0);
                break;
            case R.id.activity_feedback_img_two_delete:
                imgUrls.remove(1);
                handler.sendEmptyMessage(0);
                break;
            case R.id.activity_feedback_img_three_delete:
                imgUrls.remove(2);
                handler.sendEmptyMessage(0);
                break;
            default:
                break;
        }
    }

    /**
     * 提交反馈内容
     * */
    private void save() {
        // This empty check uses trim() rather than the counter's space removal, and the trimmed
        // text is what gets sent. The loading indicator is shown only after this check passes.
        if (contentEditText.getText().toString().trim().length()==0){
            return;
        }
        LoadingUtil.getInstance().showLoading("反馈中...");
        Map<String,String> param = new HashMap<>();
        param.put("content",contentEditText.getText().toString().trim());
        // URLs are joined with commas in slot order, so two photos give "u1,u2". With no photos
        // the img key is left out of the request.
        if (imgUrls.size()>0){
            StringBuffer imgs = new StringBuffer();
            for (int i = 0;i<imgUrls.size();i++){
                if (imgs.toString().equals("")){
                    imgs.append(imgUrls.get(i).getUrl());
                }else {
                    imgs.append(",");
                    imgs.append(imgUrls.get(i).getUrl());
                }
            }
            param.put("img",imgs.toString());
        }
        param.put("channel",channel+"");
        mPresenter.createFeedback(param);
    }

    /**
     * 显示选择照片窗口
     */
    private void showSelectImg() {
        // The dialog offers camera, album and cancel, and tapping its root layout also dismisses
        // it. The camera and album buttons dismiss the dialog whether or not a picker was
        // launched.
        MultipurposeDialog updatePhotoDialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_update_userinfo_photo_layout)
                .setActivity(FeedbackActivity.this)
                .setShowDialogAnim(R.style.AnimUp).build();
        updatePhotoDialog.show();

        updatePhotoDialog.findViewById(R.id.dialog_update_userinfo_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                    // Each shot gets a fresh timestamped path. It is kept in cameraPath so that
                    // onActivityResult, under request code 2, can find the file the camera wrote.
                    cameraPath = Globals.IMG_PATH + "/" + System.currentTimeMillis() + ".jpg";
                    ImagePicUtil.selectPictureFromCamera(FeedbackActivity.this, cameraPath, 2);
                } else {
                    // Without both permissions, request code 1001 defers the camera launch to
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(FeedbackActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, 1001);
                }
                updatePhotoDialog.dismiss();
            }
        });
        updatePhotoDialog.findViewById(R.id.dialog_update_userinfo_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Album picks return with request code 1 and need only the storage permission.
                    // When that permission is missing, code 1002 is requested instead.
                    ImagePicUtil.selectPictureFromAlbum(FeedbackActivity.this, 1);
                } else {
                    ActivityCompat.requestPermissions(FeedbackActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
                }
                updatePhotoDialog.dismiss();
            }
        });
        updatePhotoDialog.findViewById(R.id.dialog_update_userinfo_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatePhotoDialog.dismiss();
            }
        });
        updatePhotoDialog.findViewById(R.id.dialog_update_userinfo_all_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatePhotoDialog.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1001:
                // The camera launches only when both results are granted, read in the order they
                // were requested: storage first, then camera. An empty or short result array, as
                // when the request is interrupted, does nothing.
                if (grantResults.length > 1) {//判断允许或者拒绝
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED) {//允许
                        cameraPath = Globals.IMG_PATH + "/" + System.currentTimeMillis() + ".jpg";
                        ImagePicUtil.selectPictureFromCamera(FeedbackActivity.this, cameraPath, 2);
                    } else {//拒绝
                        boolean requestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                    }
                }
                break;
            case 1002:
                // The album opens once the storage permission comes back granted.
                if (grantResults.length > 0) {//判断允许或者拒绝
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//允许
                        ImagePicUtil.selectPictureFromAlbum(FeedbackActivity.this, 1);
                    } else {//拒绝
                        boolean requestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                    }
                }
                break;
        }
    }

    /**
     * Path of the latest camera capture. It stays empty until the camera button or a permission
     * grant sets it.
     */
    private String cameraPath = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1://选择照片
                // The album Uri is resolved to a file path through the MediaStore DATA column,
                // because updatePhoto uploads by path. The content Uri itself is kept for the
                // thumbnail.
                if (data != null && resultCode == RESULT_OK) {
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    if (cursor != null) {
                        try {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            // Both a row and the column must exist, otherwise the pick is ignored.
                            // The finally block closes the cursor on every path.
                            if (cursor.moveToFirst() && columnIndex >= 0) {
                                String filePath = cursor.getString(columnIndex);
                                L.e("PickPicture", filePath);
                                updatePhoto(filePath, selectedImage);
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                }
                break;
            case 2://拍照
                // The camera case does not read resultCode or data. A file existing at cameraPath
                // is what marks a completed capture.
                File file = new File(cameraPath);
                if (file.exists()) {
                    Uri selectedImage = ImagePicUtil.getImageContentUri(this, file);
                    updatePhoto(cameraPath, selectedImage);
                }
                break;
            default:
                break;
        }
    }


    private void updatePhoto(String path, Uri selectedImage) {
        // An empty path skips the upload, and no loading indicator is shown.
        if (!TextUtils.isEmpty(path)) {
            LoadingUtil.getInstance().showLoading("上传中...");
            OssUploadUtil.getInstance().uploadFile(path, new OssUploadUtil.UploadCallback() {
                @Override
                public void getUploadUrl(String url) {
                    LoadingUtil.getInstance().hideLoading();
                    // The photo joins imgUrls only on success, so a failed upload leaves the list
                    // and the slots unchanged.
                    imgUrls.add(new FeedbackImgBean(url, selectedImage));
                    handler.sendEmptyMessage(0);
                }

                @Override
                public void showError(String msg) {
                    LoadingUtil.getInstance().hideLoading();
                }
            });

        }
    }

    /**
     * 根据imgUrls长度来更新界面显示
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (imgUrls.size() == 0) {
                imgs.get(0).setVisibility(View.VISIBLE);
                imgs.get(0).setImageResource(R.mipmap.bgt_feedback_add_img);
                imgs.get(1).setVisibility(View.INVISIBLE);
                imgs.get(2).setVisibility(View.INVISIBLE);
                deletes.get(0).setVisibility(View.INVISIBLE);
                deletes.get(1).setVisibility(View.INVISIBLE);
                deletes.get(2).setVisibility(View.INVISIBLE);
            } else if (imgUrls.size() == 1) {
                imgs.get(0).setVisibility(View.VISIBLE);
                imgs.get(0).setImageURI(imgUrls.get(0).getImgData());
                imgs.get(1).setVisibility(View.VISIBLE);
                imgs.get(1).setImageResource(R.mipmap.bgt_feedback_add_img);
                imgs.get(2).setVisibility(View.INVISIBLE);
                deletes.get(0).setVisibility(View.VISIBLE);
                deletes.get(1).setVisibility(View.INVISIBLE);
                deletes.get(2).setVisibility(View.INVISIBLE);
            } else if (imgUrls.size() == 2) {
                imgs.get(0).setVisibility(View.VISIBLE);
                imgs.get(0).setImageURI(imgUrls.get(0).getImgData());
                imgs.get(1).setVisibility(View.VISIBLE);
                imgs.get(1).setImageURI(imgUrls.get(1).getImgData());
                imgs.get(2).setVisibility(View.VISIBLE);
                imgs.get(2).setImageResource(R.mipmap.bgt_feedback_add_img);
                deletes.get(0).setVisibility(View.VISIBLE);
                deletes.get(1).setVisibility(View.VISIBLE);
                deletes.get(2).setVisibility(View.INVISIBLE);
            } else {
                imgs.get(0).setVisibility(View.VISIBLE);
                imgs.get(0).setImageURI(imgUrls.get(0).getImgData());
                imgs.get(1).setVisibility(View.VISIBLE);
                imgs.get(1).setImageURI(imgUrls.get(1).getImgData());
                imgs.get(2).setVisibility(View.VISIBLE);
                imgs.get(2).setImageURI(imgUrls.get(2).getImgData());
                deletes.get(0).setVisibility(View.VISIBLE);
                deletes.get(1).setVisibility(View.VISIBLE);
                deletes.get(2).setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void complete() {
    }

    @Override
    public void createSuccess() {
        showToast("提交成功");
        finish();
    }
}
