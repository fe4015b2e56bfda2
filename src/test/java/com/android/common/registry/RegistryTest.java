package com.android.common.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegistryTest {

    @Test
    public void decodersComeByBucketThenRegistrationOrder() {
        // Three decoders in two buckets, appended Gif first, then two Bitmap decoders.
        BucketedRegistry registry = new BucketedRegistry();
        ResourceDecoder<InputStream, Drawable> gif = decoder();
        ResourceDecoder<InputStream, Bitmap> first = decoder();
        ResourceDecoder<InputStream, Bitmap> second = decoder();
        registry.append("Gif", gif, InputStream.class, Drawable.class);
        registry.append("Bitmap", first, InputStream.class, Bitmap.class);
        registry.append("Bitmap", second, InputStream.class, Bitmap.class);

        // An exact data and resource type match returns only the Bitmap bucket, in registration
        // order.
        assertEquals(Arrays.asList(first, second), registry.getFactories(InputStream.class, Bitmap.class));
        // A subclass of the data type and a supertype of the resource type match all three, with
        // buckets in append order.
        assertEquals(Arrays.asList(gif, first, second), registry.getFactories(FileInputStream.class, Object.class));

        // The priority list puts Bitmap first; buckets not named, like Gif, follow it.
        registry.setBucketPriority(Collections.singletonList("Bitmap"));
        assertEquals(Arrays.asList(first, second, gif), registry.getFactories(InputStream.class, Object.class));
        // Transcode classes follow the same bucket order.
        assertEquals(Arrays.asList(Bitmap.class, Drawable.class),
                registry.getTranscodeClasses(InputStream.class, Object.class));

        // With no decoder for ByteBuffer, both lookups answer with empty lists, not null.
        assertTrue(registry.getFactories(ByteBuffer.class, Bitmap.class).isEmpty());
        assertTrue(registry.getTranscodeClasses(ByteBuffer.class, Object.class).isEmpty());
    }

    @Test
    public void encodersAnswerForTheirClassAndSubclassesOnly() {
        EncoderRegistry encoders = new EncoderRegistry();
        Encoder<InputStream> stream = (data, file, options) -> true;
        Encoder<InputStream> later = (data, file, options) -> false;
        Encoder<ByteBuffer> buffer = (data, file, options) -> true;
        // For a class with two encoders, the first appended wins, so later is never returned.
        encoders.append(InputStream.class, stream);
        encoders.append(ByteBuffer.class, buffer);
        encoders.append(InputStream.class, later);
        // The lookup also matches a subclass of the registered data class; File matches nothing
        // and gets null.
        assertSame(stream, encoders.getEncoder(FileInputStream.class));
        assertSame(buffer, encoders.getEncoder(ByteBuffer.class));
        assertNull(encoders.getEncoder(File.class));

        ResourceEncoderRegistry resourceEncoders = new ResourceEncoderRegistry();
        ResourceEncoder<Bitmap> bitmap = resourceEncoder();
        resourceEncoders.append(Bitmap.class, bitmap);
        // Drawable has no resource encoder of its own and gets null.
        assertSame(bitmap, resourceEncoders.get(Bitmap.class));
        assertNull(resourceEncoders.get(Drawable.class));
    }

    @Test
    public void cachesReturnWhatWasPutForTheTripleAndNothingForAnother() {
        ClassCombinationCache classes = new ClassCombinationCache();
        List<Class<?>> decodeClasses = Collections.singletonList(Bitmap.class);
        // The key is the whole triple: changing any one class gives null.
        classes.putDecodeClasses(InputStream.class, Object.class, Drawable.class, decodeClasses);
        assertNull(classes.getDecodeClasses(InputStream.class, Object.class, Bitmap.class));
        assertSame(decodeClasses, classes.getDecodeClasses(InputStream.class, Object.class, Drawable.class));
        assertNull(classes.getDecodeClasses(ByteBuffer.class, Object.class, Drawable.class));

        LoadPathCache paths = new LoadPathCache();
        // A minimal load path with one decoder and a unit transcoder; only its identity is
        // checked.
        LoadPath<InputStream, Bitmap, Bitmap> path = new LoadPath<>(InputStream.class, Bitmap.class, Bitmap.class,
                Collections.singletonList(new DecodePath<>(InputStream.class, Bitmap.class, Bitmap.class,
                        Collections.singletonList(RegistryTest.<InputStream, Bitmap>decoder()),
                        new UnitTranscoder<Bitmap>(), null)), null);
        paths.putLoadPath(InputStream.class, Bitmap.class, Bitmap.class, path);
        // Putting null stores the pair with no path.
        paths.putLoadPath(ByteBuffer.class, Bitmap.class, Bitmap.class, null);

        assertSame(path, paths.getLoadPath(InputStream.class, Bitmap.class, Bitmap.class));
        // A pair cached without a path answers with the empty path, one never cached with null.
        assertTrue(paths.isEmptyPath(paths.getLoadPath(ByteBuffer.class, Bitmap.class, Bitmap.class)));
        assertNull(paths.getLoadPath(File.class, Bitmap.class, Bitmap.class));
    }

    /**
     * A decoder that accepts everything and decodes nothing; the tests compare only instances.
     */
    private static <T, R> ResourceDecoder<T, R> decoder() {
        return new ResourceDecoder<T, R>() {
            @Override
            public boolean handles(T source, Options options) {
                return true;
            }

            @Override
            public Resource<R> decode(T source, int width, int height, Options options) {
                return null;
            }
        };
    }

    private static <Z> ResourceEncoder<Z> resourceEncoder() {
        return new ResourceEncoder<Z>() {
            @Override
            public EncodeStrategy getEncodeStrategy(Options options) {
                return EncodeStrategy.SOURCE;
            }

            @Override
            public boolean encode(Resource<Z> data, File file, Options options) {
                return true;
            }
        };
    }
}
