#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that Maven copied to target/aar, puts their
# classes on the class path, makes R and the resource package with Debian's aapt, and writes
# Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/aar/unpacked"
mkdir -p "$t/aar/unpacked" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/aapt" "$t/assets"
res=()
packages=()
for aar in "$t"/aar/main/*.aar "$t"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/unpacked/$name
    case $aar in
        */test/*) [ -e "$t/aar/main/$name.aar" ] && continue; out=$t/test-classes ;;
        *) out=$t/classes ;;
    esac
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
    done
    [ "$out" = "$t/classes" ] || continue
    if [ -d "$dir/res" ]; then
        # aapt v1 does not take these AAPT2-only forms of the library resources
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
            -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
            -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' \
            -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
        find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/aapt" -F "$t/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_custom_package=com.solnotia.rfidscanning
EOF
