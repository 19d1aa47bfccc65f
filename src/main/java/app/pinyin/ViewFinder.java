/*
 * Groups unrelated static helpers with a few listener methods that do nothing or only check their
 * argument. The helpers cover Android fragment, view, input and animation chores, an app-op
 * permission check, and a small binary toolkit: little-endian integer and UTF-8 string writers and
 * readers built on readFully, plus zlib deflate and a size-checked inflate. Every integer writer
 * goes through writeLittleEndian and every reader through readLittleEndian, so both sides use one
 * byte order. Three shared instances are created when the class loads, and no method keeps state
 * between calls.
 */
package app.pinyin;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;
import androidx.fragment.app.FragmentActivity;

import com.bririvan.hisport.R;

import app.check.Preconditions;
import app.compat.PackageNames;
import app.context.ContextScope;
import app.context.Node;
import app.load.LoadCallback;
import app.net.Url;
import app.net.UrlListener;
import app.permission.PermissionChecker;
import app.proxy.InvocationProxy;
import app.proxy.ProxyHandler;
import androidx.savedstate.SavedStateRegistryOwner;
import app.stack.ParentAware;
import app.tag.Tagged;
import app.util.KeyMarker;
import app.util.NavController;
import app.util.NavHost;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.TreeMap;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

public class ViewFinder implements LoadCallback, UrlListener, Tagged {
    public static final ViewFinder FIRST_INSTANCE = new ViewFinder();
    public static final ViewFinder SECOND_INSTANCE = new ViewFinder();
    public static final ViewFinder THIRD_INSTANCE = new ViewFinder();
    public static final int[] LAYOUT_TAB_ATTRS = {R.attr.layout_highlight_drawable, R.attr.layout_tab_convex_height,
            R.attr.layout_tab_height, R.attr.layout_tab_icon_view_id, R.attr.layout_tab_icon_view_index,
            R.attr.layout_tab_indicator_content_id, R.attr.layout_tab_indicator_content_index,
            R.attr.layout_tab_text_view_id, R.attr.layout_tab_text_view_index, R.attr.layout_tab_weight,
            R.attr.layout_tab_width};

    public ViewFinder() {
    }

    /**
     * Both arguments are ignored, so this builds the same object as the no-argument constructor.
     */
    public ViewFinder(boolean flag, Configuration configuration) {
    }

    @Override
    public void onViewAttached(View v) {
    }

    /**
     * Returns false for a null, finishing or destroyed activity. A true result therefore means a
     * live activity whose support fragment manager holds no fragment with this tag.
     */
    public static boolean isFragmentMissing(FragmentActivity activity, String tag) {
        if (isActivityDead(activity)) return false;
        return activity.getSupportFragmentManager().findFragmentByTag(tag) == null;
    }

    /**
     * Builds a dynamic proxy that implements only interfaceClass and is defined in the delegate's
     * class loader, and every call on it goes to an InvocationProxy holding the delegate and
     * handler. The delegate must be non-null because its class is read first, and Proxy throws
     * IllegalArgumentException unless interfaceClass is an interface visible from that loader.
     */
    public static Object createProxy(Object delegate, Class interfaceClass, ProxyHandler proxyHandler) {
        return Proxy.newProxyInstance(delegate.getClass().getClassLoader(), new Class[]{interfaceClass},
                new InvocationProxy(delegate, proxyHandler));
    }

    @Override
    public Object createMap() {
        return new TreeMap();
    }

    @Override
    public void onReset() {
    }

    /**
     * Finds the latest end time among the animators as duration plus start delay, then puts a
     * ValueAnimator that changes nothing and lasts that long at index 0 before calling
     * playTogether. The set then runs at least as long as its longest member. For example,
     * animators of 300 ms with a 100 ms delay and 250 ms with none give a 400 ms placeholder. The
     * caller's list gains an element, so it must support add, and an empty list gets a 0 ms
     * placeholder.
     */
    public static void playTogetherWithMaxDuration(AnimatorSet animatorSet, List list) {
        int size = list.size();
        long maxDuration = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) list.get(i);
            long startDelay = animator.getStartDelay();
            maxDuration = Math.max(maxDuration, animator.getDuration() + startDelay);
        }
        ValueAnimator placeholder = ValueAnimator.ofInt(0, 0);
        placeholder.setDuration(maxDuration);
        list.add(0, placeholder);
        animatorSet.playTogether(list);
    }

    /**
     * A null activity counts as dead, so callers may pass one that is absent without checking for
     * null first.
     */
    public static boolean isActivityDead(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static final int[] TAB_ATTRS = {R.attr.tab_badge_anchor_child_index, R.attr.tab_badge_circle_offset_x,
            R.attr.tab_badge_circle_offset_y, R.attr.tab_badge_circle_radius, R.attr.tab_badge_gravity,
            R.attr.tab_badge_ignore_child_padding, R.attr.tab_badge_min_height, R.attr.tab_badge_min_width,
            R.attr.tab_badge_offset_x, R.attr.tab_badge_offset_y, R.attr.tab_badge_padding_bottom,
            R.attr.tab_badge_padding_left, R.attr.tab_badge_padding_right, R.attr.tab_badge_padding_top,
            R.attr.tab_badge_radius, R.attr.tab_badge_solid_color, R.attr.tab_badge_stroke_color,
            R.attr.tab_badge_stroke_width, R.attr.tab_badge_text, R.attr.tab_badge_text_color,
            R.attr.tab_badge_text_size, R.attr.tab_border_draw_item_background, R.attr.tab_border_drawable,
            R.attr.tab_border_item_background_gradient_end_color,
            R.attr.tab_border_item_background_gradient_start_color, R.attr.tab_border_item_background_height_offset,
            R.attr.tab_border_item_background_solid_color, R.attr.tab_border_item_background_solid_disable_color,
            R.attr.tab_border_item_background_width_offset, R.attr.tab_border_keep_item_radius,
            R.attr.tab_border_radius_size, R.attr.tab_border_solid_color, R.attr.tab_border_stroke_color,
            R.attr.tab_border_stroke_width, R.attr.tab_convex_background, R.attr.tab_default_index,
            R.attr.tab_deselect_color, R.attr.tab_divider_drawable, R.attr.tab_divider_height,
            R.attr.tab_divider_margin_bottom, R.attr.tab_divider_margin_left, R.attr.tab_divider_margin_right,
            R.attr.tab_divider_margin_top, R.attr.tab_divider_radius_size, R.attr.tab_divider_show_mode,
            R.attr.tab_divider_solid_color, R.attr.tab_divider_stroke_color, R.attr.tab_divider_stroke_width,
            R.attr.tab_divider_width, R.attr.tab_draw_badge, R.attr.tab_draw_border, R.attr.tab_draw_divider,
            R.attr.tab_draw_highlight, R.attr.tab_draw_indicator, R.attr.tab_enable_gradient_color,
            R.attr.tab_enable_gradient_scale, R.attr.tab_enable_gradient_text_size, R.attr.tab_enable_ico_color,
            R.attr.tab_enable_ico_gradient_color, R.attr.tab_enable_indicator_gradient_color,
            R.attr.tab_enable_selector_mode, R.attr.tab_enable_text_bold, R.attr.tab_enable_text_color,
            R.attr.tab_highlight_drawable, R.attr.tab_highlight_height, R.attr.tab_highlight_height_offset,
            R.attr.tab_highlight_width, R.attr.tab_highlight_width_offset, R.attr.tab_ico_deselect_color,
            R.attr.tab_ico_select_color, R.attr.tab_icon_view_id, R.attr.tab_indicator_anim, R.attr.tab_indicator_color,
            R.attr.tab_indicator_content_id, R.attr.tab_indicator_content_index, R.attr.tab_indicator_dash_gap,
            R.attr.tab_indicator_dash_width, R.attr.tab_indicator_drawable, R.attr.tab_indicator_enable_flash,
            R.attr.tab_indicator_enable_flash_clip, R.attr.tab_indicator_enable_flow, R.attr.tab_indicator_flow_step,
            R.attr.tab_indicator_gradient_colors, R.attr.tab_indicator_gradient_end_color,
            R.attr.tab_indicator_gradient_start_color, R.attr.tab_indicator_gravity, R.attr.tab_indicator_height,
            R.attr.tab_indicator_height_offset, R.attr.tab_indicator_ignore_child_padding, R.attr.tab_indicator_radii,
            R.attr.tab_indicator_radius, R.attr.tab_indicator_shape, R.attr.tab_indicator_solid_color,
            R.attr.tab_indicator_stroke_color, R.attr.tab_indicator_stroke_width, R.attr.tab_indicator_style,
            R.attr.tab_indicator_width, R.attr.tab_indicator_width_offset, R.attr.tab_indicator_x_offset,
            R.attr.tab_indicator_y_offset, R.attr.tab_item_auto_equ_width, R.attr.tab_item_default_height,
            R.attr.tab_item_equ_width_count, R.attr.tab_item_equ_width_count_range, R.attr.tab_item_is_equ_width,
            R.attr.tab_item_width, R.attr.tab_layout_scroll_anim, R.attr.tab_max_scale, R.attr.tab_min_scale,
            R.attr.tab_orientation, R.attr.tab_preview_item_count, R.attr.tab_preview_item_layout_id,
            R.attr.tab_scroll_anim_duration, R.attr.tab_select_color, R.attr.tab_text_max_size,
            R.attr.tab_text_min_size, R.attr.tab_text_view_id, R.attr.tab_use_typeface_bold};

    /**
     * Writes the low 16 bits of value as two bytes, low byte first, and drops any higher bits. For
     * example, 300 writes 44 then 1, and 65836 writes the same two bytes.
     */
    public static void writeUInt16(OutputStream outputStream, int value) throws IOException {
        writeLittleEndian(outputStream, value, 2);
    }

    /**
     * Returns null at once unless the node is ParentAware and the scope holds a non-null value
     * under KeyMarker.KEY.
     */
    public static final NavController findAncestorHost(Node node, ContextScope contextScope) {
        if (!(node instanceof ParentAware)) return null;
        if (!(contextScope.get(KeyMarker.KEY) != null)) return null;
        ParentAware frame = (ParentAware) node;
        NavController host;
        // walk up the parents until a host is found or a NavHost stops the search
        while (true) {
            // The current frame is tested for NavHost before its parent is fetched. A starting
            // node that is itself a NavHost, or a chain that reaches a null parent, ends the loop
            // with host null.
            if (!(frame instanceof NavHost)) {
                frame = frame.getParent();
                if (frame != null) {
                    if (frame instanceof NavController) {
                        host = (NavController) frame;
                        break;
                    }
                    continue;
                }
            }
            host = null;
            break;
        }
        if (host != null) {
            throw null;
        }
        return host;
    }

    /**
     * Keeps only the low 8 bits, so 300 writes the single byte 44.
     */
    public static void writeUInt8(OutputStream outputStream, int value) throws IOException {
        writeLittleEndian(outputStream, value, 1);
    }

    @Override
    public void onUrl(Url url) {
        // Only the non-null check on url runs, and nothing else is done with it.
        Preconditions.checkNotNull(url, "url");
    }

    @Override
    public void onUrlList(Url url, List list) {
        // The list is never read, and url alone is checked.
        Preconditions.checkNotNull(url, "url");
    }

    /**
     * Compresses at level 1, the fastest setting, into zlib format, which the default Inflater in
     * inflateExact reads. The Deflater is created here and handed to the stream, so closing the
     * stream does not end it, and the finally block frees its native memory. Closing the stream in
     * try-with-resources finishes the compressed data before toByteArray collects it.
     */
    public static byte[] deflate(byte[] data) throws IOException {
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater)) {
            deflaterOutputStream.write(data);
        } finally {
            deflater.end();
        }
        return byteArrayOutputStream.toByteArray();
    }

    // returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied
    public static int checkOpPermission(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        // A result of -1 is PackageManager.PERMISSION_DENIED and is returned as is. Only a granted
        // permission goes on to the app-op check.
        int checkPermission = context.checkPermission(permission, myPid, myUid);
        if (checkPermission == -1) {
            return checkPermission;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        String op;
        // Below API 23 no op name is looked up, so a granted permission returns 0 without any
        // app-op check. The same happens on newer versions when the permission maps to no op.
        if (sdkInt >= 23) {
            op = PermissionChecker.TiramisuChecker.permissionToOp(permission);
        } else {
            op = null;
        }
        if (op == null) {
            return 0;
        }
        // When the context reports no package name, the first package registered for this uid is
        // used instead. A uid with no packages counts as denied.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        int currentUid = android.os.Process.myUid();
        String ownPackageName = context.getPackageName();
        int mode;
        // On API 29 and above, the op is checked for the calling uid and, only if that is allowed,
        // checked again for this process's uid with the op package name. Below API 29, or when the
        // uid or package test fails, noteProxyOp supplies the mode.
        if (currentUid == myUid && PackageNames.equal(ownPackageName, packageName)) {
            if (sdkInt >= 29) {
                AppOpsManager appOpsManager = PermissionChecker.AppOpsHelper.getAppOpsManager(context);
                mode = PermissionChecker.AppOpsHelper.checkOp(appOpsManager, op, Binder.getCallingUid(), packageName);
                if (mode == 0) {
                    mode = PermissionChecker.AppOpsHelper.checkOp(appOpsManager, op, myUid, PermissionChecker.AppOpsHelper.getOpPackageName(context));
                }
            } else {
                mode = PermissionChecker.noteProxyOp(context, op, packageName);
            }
        } else {
            mode = PermissionChecker.noteProxyOp(context, op, packageName);
        }
        // Mode 0 is AppOpsManager.MODE_ALLOWED, and every other mode, such as ignored or errored,
        // maps to -2.
        if (mode == 0) {
            return 0;
        }
        return -2;
    }

    /**
     * Searches only the children, in index order, each through its own findViewById, which also
     * matches the child itself. The view passed in is never matched, a view that is not a group
     * returns null, and the first child subtree that holds the id wins.
     */
    public static View findViewByIdDeep(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View found = viewGroup.getChildAt(index).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * True only when every bit of source is set in the event's source. For example, an event
     * source of 0x1002 matches 0x2, but an event source of 0x2 does not match 0x1002.
     */
    public static boolean hasSource(MotionEvent event, int source) {
        return (event.getSource() & source) == source;
    }

    /**
     * Leaves editorInfo untouched when the connection is null or a hint is already set. Otherwise
     * it copies the hint of the nearest ancestor View that implements WithHint. The walk stops at
     * the first parent that is not a View, such as the root, so a view with no such ancestor gets
     * no hint. The connection is returned unchanged on every path.
     */
    public static InputConnection applyHintText(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        if (inputConnection == null || editorInfo.hintText != null) {
            return inputConnection;
        }
        ViewParent parent = view.getParent();
        while (true) {
            boolean isViewParent = parent instanceof View;
            if (isViewParent) {
                if (parent instanceof WithHint) {
                    editorInfo.hintText = ((WithHint) parent).getHint();
                    break;
                }
                parent = parent.getParent();
            }
            else {
                break;
            }
        }
        return inputConnection;
    }

    public static final void setSavedStateOwner(View view, SavedStateRegistryOwner owner) {
        Preconditions.checkNotNull(view, "<this>");
        // A null owner stores null under this key and so removes any owner set before.
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }

    /**
     * Counts bytes, not chars, by encoding the whole string: 'é' gives 2, and a surrogate pair
     * gives 4.
     */
    public static int utf8Length(String str) {
        return str.getBytes(StandardCharsets.UTF_8).length;
    }

    /**
     * Reads exactly length bytes and decodes them as UTF-8, so length is a byte count of the kind
     * utf8Length returns, not a character count. writeUtf8 writes no length prefix, so the length
     * has to be stored separately.
     */
    public static String readString(InputStream inputStream, int length) throws IOException {
        return new String(readFully(inputStream, length), StandardCharsets.UTF_8);
    }

    public static void writeUtf8(OutputStream outputStream, String str) throws IOException {
        outputStream.write(str.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Byte i holds bits 8i to 8i+7 of value, low byte first. For example, value 258 with byteCount
     * 2 writes 2 then 1, and with byteCount 1 only 2 is written.
     */
    public static void writeLittleEndian(OutputStream outputStream, long value, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        for (int index = 0; index < byteCount; index++) {
            bytes[index] = (byte) ((int) ((value >> (index * 8)) & 255));
        }
        outputStream.write(bytes);
    }

    /**
     * Rebuilds the value low byte first, and masking each byte with 255 keeps it unsigned. Bytes
     * 255 and 255 give 65535, whereas without the mask each would sign-extend to -1. readUInt16
     * and readUInt8 cast the result, so they give 0 to 65535 and 0 to 255.
     */
    public static long readLittleEndian(InputStream inputStream, int byteCount) throws IOException {
        byte[] bytes = readFully(inputStream, byteCount);
        long value = 0;
        for (int index = 0; index < byteCount; index++) {
            value += ((long) (bytes[index] & 255)) << (index * 8);
        }
        return value;
    }

    public static int readUInt16(InputStream inputStream) throws IOException {
        return (int) readLittleEndian(inputStream, 2);
    }

    public static int readUInt8(InputStream inputStream) throws IOException {
        return (int) readLittleEndian(inputStream, 1);
    }

    /**
     * A single read may return fewer bytes than asked, so the loop repeats until length bytes are
     * filled. If the stream ends first, IllegalStateException is thrown. A length of 0 returns an
     * empty array without reading, and a negative length throws NegativeArraySizeException.
     */
    public static byte[] readFully(InputStream inputStream, int length) throws IOException {
        byte[] buffer = new byte[length];
        int offset = 0;
        while (offset < length) {
            int read = inputStream.read(buffer, offset, length - offset);
            if (read < 0) {
                throw new IllegalStateException("Not enough bytes to read: " + length);
            }
            offset += read;
        }
        return buffer;
    }

    /**
     * Inflates zlib data of exactly compressedSize bytes into an array of exactly uncompressedSize
     * bytes. It succeeds only when the bytes counted equal compressedSize and the inflater reports
     * finished. An early end of stream, a data format error, a count mismatch, a needed dictionary
     * or unfinished output all end in IllegalStateException, and the Inflater is ended on every
     * path.
     */
    public static byte[] inflateExact(InputStream inputStream, int compressedSize, int uncompressedSize) throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] output = new byte[uncompressedSize];
            byte[] chunk = new byte[2048];
            int written = 0;
            int totalRead = 0;
            // Input is read in chunks of up to 2048 bytes, never past compressedSize, until the
            // inflater finishes, needs a dictionary, or compressedSize bytes are counted.
            while (!inflater.finished() && !inflater.needsDictionary() && totalRead < compressedSize) {
                // With compressedSize 5000, the requests are 2048, 2048 and 904 bytes, provided
                // each read fills what it asks for.
                int read = inputStream.read(chunk, 0, Math.min(chunk.length, compressedSize - totalRead));
                if (read < 0) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("Invalid zip data. Stream ended after ");
                    sb2.append(totalRead);
                    sb2.append(" bytes. Expected ");
                    sb2.append(compressedSize);
                    sb2.append(" bytes");
                    throw new IllegalStateException(sb2.toString());
                }
                inflater.setInput(chunk, 0, read);
                // Each inflate is capped at the space left, so data that expands past
                // uncompressedSize leaves the inflater unfinished and ends in the last exception
                // below.
                int remaining = uncompressedSize - written;
                try {
                    written += inflater.inflate(output, written, remaining);
                    totalRead += read;
                } catch (DataFormatException e) {
                    String message = e.getMessage();
                    throw new IllegalStateException(message);
                }
            }
            // This is checked first, so even a finished inflater fails when fewer than
            // compressedSize bytes were counted.
            if (totalRead != compressedSize) {
                StringBuilder sb = new StringBuilder();
                sb.append("Didn't read enough bytes during decompression. expected=");
                sb.append(compressedSize);
                sb.append(" actual=");
                sb.append(totalRead);
                throw new IllegalStateException(sb.toString());
            } else if (inflater.finished()) {
                return output;
            } else {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            inflater.end();
        }
    }
}
