#!/bin/sh
# Unpacks the AARs that Maven copied into TARGET/aar-files, puts their classes into TARGET/classes
# (so they are on the compile and test class paths), then links the app's res/ with the res/ of every
# AAR by Debian's aapt: writes R.java for the app and for each library package, the resource APK, and
# the test config that tells Robolectric where they are. Run by Maven (pom.xml) from the project root,
# with the build folder (TARGET, target by default) as its argument.
set -e
T=${1:-target}
mkdir -p "$T" && T=$(cd "$T" && pwd)
mkdir -p "$T/classes"
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
  [ -d "$d/res" ] && python3 "$(dirname "$0")/fix-res.py" "$d/res"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qqo "$j" -x 'META-INF/MANIFEST.MF' -d "$T/classes" 2>/dev/null || [ $? -eq 11 ]; }
  done
done
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
libs=""
packages=""
for d in "$T"/aar/*/; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    libs="$libs -S $d/res"
    packages="$packages:$p"
  fi
done
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
assets=""
[ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res $libs $assets \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "${packages#:}"
# android:lStar (API 31) is left out of library styleables (fix-res.py), but library code still
# reads X_android_lStar: point it at the same styleable's own lStar entry.
find "$T/generated-sources/r" -name R.java -exec perl -pi -e \
  's/^(\s*)public static final int (\w+)_lStar = (\d+);/$&\n$1public static final int $2_android_lStar = $3;/' {} +
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_merged_assets=$(pwd)/src/main/assets
android_custom_package=com.velvania.shopper
PROPS
