#!/usr/bin/env bash
# Maven's generate-sources step for the Android parts (see README, "How the build works"):
# unpacks each AAR's classes into target/classes, links the app's and the libraries' resources
# with Debian's aapt2 into target/resources.ap_ and R.java (app and library packages), keeps
# the ids that src/main/java/androidx/cardview/R.java pins, and merges the assets.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
app=com.quavonex.chazhijia
cp=$1 # the test class path, for build/Jetify.java's ASM
gen=$t/generated-sources/r
mkdir -p "$t/classes" "$t/aar" "$t/flat" "$t/assets"

# 1. AARs: classes.jar and libs/*.jar into target/classes, those of test AARs into
#    target/test-classes (unzip exits 11 when an -x matches nothing).
unpack() { # aar, classes dir
  local n d; n=$(basename "$1" .aar); d=$t/aar/$n
  [ -f "$d.done" ] && [ -f "$2/.aars" ] && return 0
  rm -rf "$d"; mkdir -p "$d" "$2"; unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    if [ "$(unzip -p "$j" | grep -acE 'android/support/(v4/(view|widget|content)|v7|design)/')" != 0 ]; then
      java -cp "$cp" "$base/build/Jetify.java" "$j" "$2"; continue
    fi
    unzip -qq -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' \
      'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? = 11 ]
  done
  [ "$2" = "$t/classes" ] && [ -d "$d/res" ] && aapt2 compile --dir "$d/res" -o "$t/flat/$n.zip"
  touch "$d.done"
}
for a in "$t"/aars/*.aar; do unpack "$a" "$t/classes"; done
for a in "$t"/test-aars/*.aar; do [ -f "$a" ] && unpack "$a" "$t/test-classes"; done
touch "$t/classes/.aars" "$t/test-classes/.aars"

# 2. The app's resources, linked last so that they win; the cardview ids stay as R.java pins them.
aapt2 compile --dir "$base/src/main/res" -o "$t/flat/app.zip"
awk -v p="$app" '/static final class/ { type = $5 }
  type ~ /^(attr|color|dimen|style)$/ && /static final int/ {
    name = $5; id = $7; sub(/;$/, "", id); if (type == "style") gsub(/_/, ".", name)
    printf "%s:%s/%s = 0x%08x\n", p, type, name, id }' \
  "$base/src/main/java/androidx/cardview/R.java" > "$t/stable-ids.txt"
libs=()
for z in "$t"/flat/*.zip; do [ "$(basename "$z")" = app.zip ] || libs+=(-R "$z"); done
rm -rf "$gen"; mkdir -p "$gen"
aapt2 link -o "$t/resources.ap_" --manifest "$base/src/main/AndroidManifest.xml" -I "$fw" \
  --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 29 \
  --stable-ids "$t/stable-ids.txt" --java "$gen" --output-text-symbols "$t/R.txt" \
  "${libs[@]}" -R "$t/flat/app.zip"
# A pin whose name is not in the table is silently ignored by aapt2: fail here instead.
while read -r line; do
  type=${line#*:}; type=${type%%/*}; name=${line#*/}; name=${name%% *}; id=${line##* }
  [ "$type" = style ] && name=${name//./_}
  grep -q "^int $type $name $id\$" "$t/R.txt" || { echo "pinned id lost: $line" >&2; exit 1; }
done < "$t/stable-ids.txt"

# 3. Each library package gets an R with the names of its R.txt and the ids of the app's table
#    (androidx.cardview keeps the R.java of the source).
for a in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar); [ -f "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  case "$pkg" in ""|"$app"|androidx.cardview) continue;; esac
  out=$gen/${pkg//.//}; [ -f "$out/R.java" ] && continue; mkdir -p "$out"
  awk -v pkg="$pkg" 'FNR == NR { v[$2 " " $3] = $0; next }
    ($2 " " $3) in v { split(v[$2 " " $3], f, " "); type = $2
      if (!(type in seen)) { seen[type] = 1; types[++nt] = type }
      body[type] = body[type] "        public static " f[1] " " $3 " = " \
        (f[1] == "int[]" ? substr(v[$2 " " $3], index(v[$2 " " $3], "{")) : f[4]) ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= nt; i++) printf "    public static final class %s {\n%s    }\n", types[i], body[types[i]]
      print "}" }' "$t/R.txt" "$d/R.txt" > "$out/R.java"
done

# 4. Assets of the app and of the libraries, in one folder for Robolectric.
rm -rf "$t/assets"; mkdir -p "$t/assets"
for d in "$t"/aar/*/assets "$base/src/main/assets"; do [ -d "$d" ] && cp -r "$d/." "$t/assets/"; done
exit 0
