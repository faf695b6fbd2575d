/* Stand-in for TakePhoto 4.x, which no registry serves. Starts the system's picker (ACTION_PICK
 * for one image, ACTION_GET_CONTENT with EXTRA_ALLOW_MULTIPLE for several) or camera
 * (ACTION_IMAGE_CAPTURE into the given Uri, handed out through the app's FileProvider) for a
 * result, and turns the result into file paths: a file:// Uri gives its path, a content:// Uri
 * the data column of the provider, or else a copy in the cache dir. takeCancel on
 * RESULT_CANCELED, takeFail on any other failure. No cropping. */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
    public static final int PICK_FROM_GALLERY = 1001;
    public static final int PICK_MULTIPLE = 1002;
    public static final int PICK_FROM_CAPTURE = 1003;
    private static final String KEY_CAPTURE_URI = "takePhotoCaptureUri";
    private static final String KEY_LIMIT = "takePhotoLimit";

    private final Activity activity;
    private final TakeResultListener listener;
    private TakePhotoOptions options;
    private Uri captureUri;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable(KEY_CAPTURE_URI);
            limit = savedInstanceState.getInt(KEY_LIMIT, 1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_CAPTURE_URI, captureUri);
        outState.putInt(KEY_LIMIT, limit);
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        // The options are kept but never read, so settings such as the library's own album or
        // image rotation correction have no effect here, unlike TakePhoto.
        this.options = options;
    }

    @Override
    public void onPickFromGallery() {
        limit = 1;
        start(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_FROM_GALLERY);
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = limit;
        // Several images come from the system's document picker, which does not stop at limit;
        // onActivityResult drops any past the limit. TakePhoto instead opens its own album, which
        // stops selection at the limit.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        start(intent, PICK_MULTIPLE);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        captureUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareable(outPutUri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, PICK_FROM_CAPTURE);
    }

    /**
     * A file:// Uri can't be handed to another app, so it goes out as a content:// Uri of the
     * app's FileProvider (the first one its manifest declares) where that provider covers it.
     */
    private Uri shareable(Uri uri) {
        if (!ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri;
        }
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    if (FileProvider.class.getName().equals(provider.name)) {
                        return FileProvider.getUriForFile(activity, provider.authority.split(";")[0], new File(uri.getPath()));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // Not covered by the provider's paths: the file Uri is passed as it is.
        }
        return uri;
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(new ArrayList<TImage>()), "没有找到可用的相册或相机");
        } catch (RuntimeException e) {
            listener.takeFail(TResult.of(new ArrayList<TImage>()), "无法打开相册或相机：" + e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_FROM_GALLERY && requestCode != PICK_MULTIPLE && requestCode != PICK_FROM_CAPTURE) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.takeCancel();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_FROM_CAPTURE) {
                if (captureUri != null) {
                    uris.add(captureUri);
                }
            } else if (data != null) {
                ClipData clipData = data.getClipData();
                if (requestCode == PICK_MULTIPLE && clipData != null) {
                    for (int i = 0; i < clipData.getItemCount() && uris.size() < limit; i++) {
                        uris.add(clipData.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
        }
        // Paths go back as picked or captured, with no compression or rotation correction, which
        // TakePhoto may apply before takeSuccess.
        ArrayList<TImage> images = new ArrayList<>();
        try {
            for (Uri uri : uris) {
                // Each image carries only its original path; TakePhoto's TImage also records
                // whether it came from the camera or elsewhere, along with compressed and cropped
                // paths.
                images.add(new TImage(toPath(uri)));
            }
        } catch (IOException | RuntimeException e) {
            listener.takeFail(TResult.of(images), "图片获取失败：" + e.getMessage());
            return;
        }
        if (images.isEmpty()) {
            listener.takeFail(TResult.of(images), "没有获取到图片");
        } else {
            listener.takeSuccess(TResult.of(images));
        }
    }

    private String toPath(Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            if (!file.exists()) {
                throw new IOException("文件不存在 " + file);
            }
            return file.getPath();
        }
        ContentResolver resolver = activity.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
            // No data column: copied below.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        File copy = new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("无法读取 " + uri);
        }
        OutputStream out = new FileOutputStream(copy);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return copy.getPath();
    }
}
