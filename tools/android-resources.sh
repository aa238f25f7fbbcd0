#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class path (target/classes) and runs Debian's aapt:
# R.java for the app and for each library package, and a resource apk for Robolectric.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target="$root/target"
aars="$target/aar"
framework=/usr/share/android-framework-res/framework-res.apk
gen="$target/generated-sources/r"
mkdir -p "$target/classes" "$gen" "$target/test-classes/com/android/tools"

for aar in "$target"/aar-files/*.aar; do
    dir="$aars/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    fi
done

res_args=(-S "$root/src/main/res")
packages=()
for dir in "$aars"/*/; do
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
    for lib in "$dir"/libs/*.jar; do
        [ -f "$lib" ] && unzip -q -o "$lib" -d "$target/classes"
    done
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -f "$dir/AndroidManifest.xml" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done
packages+=(com.pelvinex)
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -I "$framework" -J "$gen" --extra-packages "$extra" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.samsung.android.spaytouch
PROPS
