#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to $1/aars, puts their classes on the class path (the test
# ones on the test class path), and builds R and the resource APK with aapt. Robolectric finds
# the APK through com/android/tools/test_config.properties.
set -euo pipefail
target=$1
project=$(dirname "$target")
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"
resources=(-S "$project/src/main/res")
packages=()
for scope in main test; do
    classes=$target/classes
    [ "$scope" = test ] && classes=$target/test-classes
    for aar in "$target/aars/$scope"/*.aar; do
        dir=$target/aar/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
        [ "$scope" = main ] || continue
        [ -d "$dir/res" ] && resources+=(-S "$dir/res")
        [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    done
done
aapt package -f -m --auto-add-overlay -M "$project/src/main/AndroidManifest.xml" "${resources[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$project/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=r.vavy.cashcalculatorindia
EOF
