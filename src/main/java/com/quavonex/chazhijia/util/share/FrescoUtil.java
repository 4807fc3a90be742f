/*
 * Fetches a decoded bitmap for a URL through Fresco's image pipeline. The result is not returned;
 * it goes to a caller-supplied listener, which gets null when the fetch fails.
 */
package com.quavonex.chazhijia.util.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoUtil {

    /**
     * 通过fresco获取图片，获取失败时回调null
     */
    public static void getFrescoCacheBitmap(Context context, String imageUrl, ImageResultListener listener) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                .setProgressiveRenderingEnabled(true).build();
        // Fresco serves the bitmap from its caches when present and otherwise downloads and
        // decodes it.
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);
        // The listener runs on the main thread, where the share goes on (its toast included).
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                // The bitmap is only guaranteed valid while this method runs, so listeners must
                // use or copy it before returning.
                listener.onResult(bitmap);
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                // A failure carries no bitmap, so the listener has to fall back on its own.
                listener.onResult(null);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    public interface ImageResultListener {
        void onResult(Bitmap bitmap);
    }

}
