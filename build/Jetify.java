/*
 * Copies every non-directory entry of the jar named by the first argument into the folder named by
 * the second, except entries under META-INF. Class files pass through ASM on the way: a
 * ClassRemapper asks the remapper below for every internal type name, and the remapper rewrites
 * names using the PREFIXES table. All other entries are copied byte for byte. Each output file
 * keeps its entry's relative path.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Unpacks a jar's classes into a folder with their support-library types renamed to androidx, as
 * Android's Jetifier does: the served SmartRefreshLayout 2.x is compiled against the support
 * library. Usage: java -cp asm.jar:asm-commons.jar build/Jetify.java classes.jar out-dir
 */
public class Jetify {

    /**
     * Insertion order matters because the remapper returns on the first matching key. For example,
     * "android/support/v4/view/ViewPager" and ".../view/animation/" must come before
     * "android/support/v4/view/", or ViewPager would become androidx/core/view/ViewPager.
     */
    private static final Map<String, String> PREFIXES = new LinkedHashMap<>();

    static {
        PREFIXES.put("android/support/annotation/", "androidx/annotation/");
        // Keys without a trailing slash still match by prefix, so a nested class such as
        // AppBarLayout$Behavior becomes com/google/android/material/appbar/AppBarLayout$Behavior.
        PREFIXES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        PREFIXES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        PREFIXES.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        PREFIXES.put("android/support/v4/view/animation/", "androidx/interpolator/view/animation/");
        PREFIXES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        PREFIXES.put("android/support/v4/view/", "androidx/core/view/");
        PREFIXES.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        PREFIXES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    @SuppressWarnings("deprecation")
    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> prefix : PREFIXES.entrySet()) {
                    if (name.startsWith(prefix.getKey())) {
                        // The unmatched tail is kept, so "android/support/v4/view/ViewCompat"
                        // becomes "androidx/core/view/ViewCompat".
                        return prefix.getValue() + name.substring(prefix.getKey().length());
                    }
                }
                // A name that matches no key is returned unchanged.
                return name;
            }
        };
        // args[1] is the output folder and args[0] the input jar; missing arguments fail with an
        // index exception.
        Path out = Path.of(args[1]);
        try (ZipFile jar = new ZipFile(args[0])) {
            for (Enumeration<? extends ZipEntry> e = jar.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                // Entries under META-INF, such as the manifest, are never written to the output
                // folder.
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                byte[] bytes;
                try (InputStream in = jar.getInputStream(entry)) {
                    bytes = in.readAllBytes();
                }
                if (entry.getName().endsWith(".class")) {
                    // Flags 0 make ASM compute no frames or max values; renaming types changes no
                    // bytecode, so the values read from the input are written back as they were.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                // The output path comes from the entry's name, not from the renamed class name.
                Path target = out.resolve(entry.getName());
                // Parent folders are created here because directory entries are skipped above.
                Files.createDirectories(target.getParent());
                Files.write(target, bytes);
            }
        }
    }
}
