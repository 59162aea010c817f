/*
 * Bottom popup that lets the user pick an avatar from the gallery or take one with the camera,
 * then crops it to a square and hands the cropped bitmap to a listener. Each button's click goes
 * through a small Action1 wrapper to startGallery, startCamera or dismiss, and every launch runs
 * through the host activity with its own request code. The host must pass its activity results to
 * handleActivityResult. That method sends gallery and camera results into startCrop and the crop
 * result into handleCropResult. The camera launch and its result share one fixed file,
 * temp_head_image.jpg, in the external storage root.
 */
package com.velsania.vpanda.ui.user.info;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.AvatarPickerBinding;
import com.velsania.vpanda.util.FileUtils;
import com.velsania.vpanda.util.ToastUtils;

import java.io.File;

public class AvatarPickerDialog extends cn.qqtheme.framework.popup.BasicPopup<View> {

	private BitmapListener bitmapListener;
	// 裁剪后输出图片的宽高
	private static int outputWidth = 100;
	private static int outputHeight = 100;

    public AvatarPickerDialog(Activity activity) {
        super(activity);
    }

	@Override
	protected View makeContentView() {
		AvatarPickerBinding pickerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.avatar_picker, null, false);

		// The emitted click value is cast to Void by each wrapper and passed on unused.
		RxView.clicks(pickerBinding.select).subscribe(GalleryClickAction.create(this));
		RxView.clicks(pickerBinding.takePicture).subscribe(CameraClickAction.create(this));
		RxView.clicks(pickerBinding.cancelSelect).subscribe(OptionClickAction.create(this));

		return pickerBinding.getRoot();
	}

    final void onGalleryClicked(Void nothing) {
        startGallery();
    }

	final void onCameraClicked(Void nothing) {
		startCamera();
	}

	/**
	 * The cancel button only dismisses the popup, and the listener receives nothing.
	 */
	void onOptionClicked(Void nothing) {
        dispatchCameraOption();
	}

	private void dispatchCameraOption() {
        dismiss();
    }
	
	/**
	 * 用来标识请求照相功能的activity
	 */
	private static final int CAMERA_WITH_DATA = 161;

	/**
	 * 调用照相机
	 *
	 */
	private void startCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 判断存储卡是否可以用，可用进行存储
		if (isSdCardMounted()) {

			// With mounted storage, the camera is told to write the full photo to this file, the
			// same path handleActivityResult rebuilds for cropping. Without mounted storage, no
			// output path is set.
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
							"temp_head_image.jpg")));
		}
		// The result arrives in the host activity's onActivityResult, not in this dialog, under
		// request code 161.
		activity.startActivityForResult(intent, CAMERA_WITH_DATA);
	}

	/**
	 * 判断sdcard是否被挂载
	 */
	public static boolean isSdCardMounted() {
		// True only for storage mounted read-write. Read-only, removed or unmounted storage all
		// return false.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * 用来标识请求gallery的activity
	 */
	private static final int GALLERY_WITH_DATA = 160;
	/**
	 * 调用相册
	 */
	private void startGallery() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

		// Limits the chooser to content that can be opened as a stream.
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		// 开启Pictures画面Type设定为image
		intent.setType("image/*");
		// 使用Intent.ACTION_GET_CONTENT这个Action
		// 取得相册中的图片
		activity.startActivityForResult(intent, GALLERY_WITH_DATA);
	}

	/**
	 * Must be called for every result the host activity receives. The codes 160 gallery, 161
	 * camera and 162 crop are distinct, so one switch tells the launches apart, and any other code
	 * falls to default. A cancelled result from any launch only shows a toast.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// 取消选择
		if (resultCode == Activity.RESULT_CANCELED) {
			ToastUtils.show(activity, "取消");
		} else {
			switch (requestCode) {
				// The picked image's uri comes back as the result intent's data.
				case GALLERY_WITH_DATA:
					// 从相册返回的数据
					startCrop(data.getData());
					break;
				case CAMERA_WITH_DATA:
					// 从相机返回的数据
					try {
						// Storage is checked again at return time, so storage that is no longer
						// mounted gives a toast instead of a crop.
						if (isSdCardMounted()) {
							startCrop(Uri.fromFile(new File(
									Environment.getExternalStorageDirectory(),
									"temp_head_image.jpg")));
						} else {
							ToastUtils.show(activity, "没有SDCard!");
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case RESULT_REQUEST_CODE:
					// The crop result is handled only when an intent came back with it.
					if (data != null) {
						// 通过监听回传裁剪后的图片
						handleCropResult(data);
					}
					break;
				default:
					break;
			}
		}
	}

	public interface BitmapListener {
		void onBitmapReceived(Bitmap bitmap);
	}

	public void setOnGetBitmapListener(BitmapListener listener) {
		bitmapListener = listener;
	}

	/**
	 * Reads the bitmap that the crop activity returned under the "data" extra, which return-data
	 * in startCrop requests. With no extras or no listener, nothing happens.
	 */
	private void handleCropResult(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			if (bitmapListener != null) {
				bitmapListener.onBitmapReceived(photo);
			}

		}
	}

	/**
	 * 用来标识请求裁剪图片后的activity
	 */
	private static final int RESULT_REQUEST_CODE = 162;

	/**
	 * 裁剪
	 */
	public void startCrop(Uri uri) {
		// A null uri is only logged, and no crop is started.
		if (uri == null) {
			Log.i("tag", "The uri is not exist.");
		} else {
			Intent intent = new Intent("com.android.camera.action.CROP");

			// From KitKat on, the uri is resolved to a file path through FileUtils and cropped as
			// a file uri. Older versions pass the uri through unchanged.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				String path = FileUtils.getFilePath(getContext(), uri);
				intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
			} else {
				intent.setDataAndType(uri, "image/*");
			}

			// 下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
			intent.putExtra("crop", "true");

			// aspectX aspectY 是宽高的比例
			intent.putExtra("aspectX", 1);
			// Equal aspect values force a square crop box.
			intent.putExtra("aspectY", 1);

			// outputX,outputY 是剪裁图片的宽高
			intent.putExtra("outputX", outputWidth);
			intent.putExtra("outputY", outputHeight);

			// Asks the crop activity to put the cropped bitmap into the result extras, where
			// handleCropResult looks for it. The result then returns under code 162.
			intent.putExtra("return-data", true);
			activity.startActivityForResult(intent, RESULT_REQUEST_CODE);
		}
	}
}
