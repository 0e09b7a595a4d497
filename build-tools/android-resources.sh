#!/usr/bin/env bash
# Does for the Maven build what the Android Gradle plugin would do: puts the classes of the AARs
# that Maven copied (target/aars, and target/test-aars for the tests) on the class paths, and links
# the app's resources with theirs through Debian's aapt into R classes and a resource APK, which
# Robolectric finds through com/android/tools/test_config.properties.
# Usage: android-resources.sh <project dir> <build dir>
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
unpacked="$target/aar-unpacked"
rm -rf "$unpacked"
mkdir -p "$unpacked" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack_classes() { # aar dir, classes dir
    local jar
    for jar in "$1"/classes.jar "$1"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
    done
    return 0
}

res_dirs=()
packages=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$unpacked/$name"
    unzip -q -o "$aar" -d "$dir"
    unpack_classes "$dir" "$target/classes"
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    # aapt of the Android 10 era refuses some of what newer library builds ship; these copies are
    # mended for it, the AARs stay as they are.
    rm -rf "$dir"/res/*-v31
    for fraction in $(grep -rhoP '<dimen name="\K[^"]*(?=">[0-9.]+%</dimen>)' "$dir/res" || true); do
        { grep -rl "@dimen/$fraction\b" "$dir/res" || true; } | xargs -r sed -i "s#@dimen/$fraction\b#@fraction/$fraction#g"
    done
    find "$dir/res" -name '*.xml' -print0 | xargs -0 perl -pi -e '
        s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
        s{(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;
        s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)}{$1$2}g;
        s{<dimen name="([^"]*)">([0-9.]+%)</dimen>}{<item name="$1" type="fraction">$2</item>}g;
        s{"\@id/}{"\@+id/}g;'
    res_dirs+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # androidx.cardview's R is committed with the app's sources.
    [ "$package" = androidx.cardview ] || packages+=("$package")
done

for aar in "$target"/test-aars/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ -e "$unpacked/$name" ] && continue
    unzip -q -o "$aar" -d "$unpacked/$name"
    unpack_classes "$unpacked/$name" "$target/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_dirs[@]}" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    --custom-package com.zalsania.amiibocollection \
    --extra-packages "$extra" \
    -F "$target/resources.apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_custom_package=com.zalsania.amiibocollection
PROPS
