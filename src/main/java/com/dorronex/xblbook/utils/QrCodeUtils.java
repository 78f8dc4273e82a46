/*
 * Renders text as a QR code bitmap with ZXing. createQrCode supplies UTF-8 and black on white and
 * leaves error correction and margin to ZXing's defaults. createQrCodeWithOptions adds only the
 * non-empty hints, encodes a bit matrix of the requested size, maps each set bit to the dark
 * colour and each clear bit to the light one, and copies that pixel array into an ARGB_8888
 * bitmap. Null means empty text, a negative size or an encoding failure.
 */
package com.dorronex.xblbook.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {

    @Nullable
    public static Bitmap createQrCode(String url, int width, int height) {
        return createQrCodeWithOptions(url, width, height, "UTF-8", "", "", Color.BLACK, Color.WHITE);
    }

    @Nullable
    public static Bitmap createQrCodeWithOptions(String url, int widthPix, int heightPix, @Nullable String character_set, @Nullable String error_correction, @Nullable String margin, @ColorInt int black, @ColorInt int white) {
        //url参数是生成二维码携带的文本信息
        if (TextUtils.isEmpty(url))//判断文本是否为空
            return null;
        //配置参数
        if (widthPix < 0 || heightPix < 0) {
            return null;
        }
        try {
            /** 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set);//字符转码格式设置
            }
            if (!TextUtils.isEmpty(error_correction)) {
                //容错级别设置
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            if (!TextUtils.isEmpty(margin)) {
                //空白边距设置
                hints.put(EncodeHintType.MARGIN, margin);
            }
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    //bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                    if (bitMatrix.get(x, y)) {
                        pixels[y * widthPix + x] = black;//黑色色块像素设置
                    } else {
                        pixels[y * widthPix + x] = white;// 白色色块像素设置
                    }
                }
            }

            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // A stride of widthPix matches that row-major layout, so each array row becomes one
            // bitmap row.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
