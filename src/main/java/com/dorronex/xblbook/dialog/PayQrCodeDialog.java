/*
 * Shows a full-screen payment dialog that turns a URL-encoded string into a QR code image and
 * reports user actions through a listener. Each time the fragment resumes it asks the listener to
 * supply a code, and a host can answer by calling loadQRCode, which decodes the text, draws a
 * bitmap and hands it to Glide with rounded corners. Tapping the cancel icon tells the listener
 * and then dismisses. The views are bound in onCreateView, so loadQRCode has an image view to draw
 * into only after that has run.
 */
package com.dorronex.xblbook.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorronex.xblbook.R;
import com.dorronex.xblbook.utils.AppMetaUtils;
import com.dorronex.xblbook.utils.LogUtils;
import com.dorronex.xblbook.utils.QrCodeUtils;
import com.dorronex.xblbook.view.CornerTransform;

import java.net.URLDecoder;

public class PayQrCodeDialog extends DialogFragment implements View.OnClickListener{
    public static final String TAG = "PayQrCodeDialog";

    /**
     * The cancel icon is the only view given a click handler, and it is wired to this fragment's
     * onClick.
     */
    private ImageView mIvCancel;
    private ImageView mIvQrCode;
    private TextView mTvPaySure;

    /**
     * May be null; every call through it is guarded, so the dialog also works with no listener
     * set.
     */
    private OnClickListener mOnClickListener;



    /**
     * Within this class, cancel() fires from the close icon and loadQrCode() fires from onResume.
     */
    public interface OnClickListener {
        /**
         * 取消
         */
        void cancel();

        /**
         * 继续支付
         */
        void sure();

        /**
         * 刷新二维码
         */
        void loadQrCode();
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Must run before loadQRCode or onClick can do anything, since it sets the view fields they
     * read.
     */
    private void initView(View view) {
        mIvCancel = view.findViewById(R.id.iv_cancel);
        mIvQrCode = view.findViewById(R.id.iv_qr_code);
        mTvPaySure = view.findViewById(R.id.tv_pay_sure);
        mIvCancel.setClickable(true);
        mIvCancel.setOnClickListener(this);
    }

    /**
     * 生成二维码图片并显示
     *
     */
    public void loadQRCode(Context context, String qrCode){
        // A null code returns at once and leaves any image shown earlier in place.
        if( qrCode == null){
            return;
        }
        try{
            // The text is URL-decoded first, so for example "%3A" becomes ":" before encoding, and
            // the code is drawn as a 572 by 572 pixel bitmap.
            Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(URLDecoder.decode(qrCode), 572, 572);
            // The bitmap is scaled to fit the view and then all four corners are rounded by 6.67
            // dp, converted to pixels for this context.
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .transform(new CornerTransform(AppMetaUtils.dipToPx(context, 6.67f), CornerTransform.CornerType.ALL));
            Glide.with(context).load(qrCodeBitmap).apply(options).into(mIvQrCode);
        }catch (Exception e){
            // Failures in decoding, encoding or loading are only logged, so the caller gets no
            // error and the image stays unchanged.
            LogUtils.logError(TAG, e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_cancel:
                if (null != mOnClickListener) {
                    mOnClickListener.cancel();
                }
                // The listener is told before dismiss, while the dialog is still showing.
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Outside taps do not close the dialog, but setCancelable(true) still lets the back key
        // close it.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.windowsBack)));
        // Inflated with no parent, so the window size comes from onStart rather than from the
        // layout's root.
        View view = inflater.inflate(R.layout.dialog_pay_qr_code, null);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs every time the fragment comes back to the foreground, so the listener gets
        // a fresh request each time, not just on first show.
        if (null != mOnClickListener) {
            mOnClickListener.loadQrCode();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // This instance is removed in its own transaction before being shown; an exception
            // from either step is logged and swallowed, so a failed show leaves no dialog and no
            // error for the caller.
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            LogUtils.logError(TAG, e.getMessage());
        }
    }
}
