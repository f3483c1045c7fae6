#!/bin/bash
# Compiles src/main/res plus the res/ of every AAR (listed by build/aars.groovy) with aapt v1
# against API-29 framework-res.apk, with the assets of src/main/assets and target/content-assets
# (build/content-assets.groovy): the app R.java into target/generated-sources/r, the symbol
# table target/aapt/R.txt (for build/r-classes.groovy), the resource apk target/resources.ap_,
# and writes Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
base=$1
t=$base/target
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }
command -v "$AAPT" >/dev/null || { echo "missing aapt: apt-get install aapt" >&2; exit 1; }
args=()
while IFS= read -r d; do [ -n "$d" ] && args+=(-S "$d"); done < "$t/aars/res-dirs.txt"
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
[ -d "$t/content-assets" ] && args+=(-A "$t/content-assets")
rm -rf "$t/generated-sources/r" "$t/aapt"; mkdir -p "$t/generated-sources/r" "$t/aapt"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version 23 --target-sdk-version 34 \
  -M "$base/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  -S "$base/src/main/res" "${args[@]}" \
  --output-text-symbols "$t/aapt" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
conf=$t/generated-test-resources/robolectric/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
PROPS
