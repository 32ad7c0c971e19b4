#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpack the AARs (classes into the output
# directory, resources for aapt), make R for the app's and the libraries' packages with Debian's
# aapt, and write the resource APK and the config that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES="com.torrerix.education:com.torrerix.component:com.talratra.guang:com.talratra.guang.adsource.baidusource:com.talratra.guang.adsource.csjsource:com.talratra.guang.adsource.kuaishousource:com.talratra.guang.antiaddictionsdk:com.teldevia.bxxtc"

mkdir -p $T/aar $T/classes $T/src-in $T/test-classes/com/android/tools
res_args=()
lib_packages=()
for f in $T/aars/*.aar; do
  name=$(basename "$f" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$f" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
    # the refresh kernel is built on the old support library: its names go to androidx, as the Android build's jetifier does
    if [[ $name == refresh-layout-kernel-* ]]; then java -cp "$LIB_CLASSPATH" build/Jetify.java $T/classes/com/scwang/smart/refresh/layout; fi
    # Debian's aapt (v1) knows no <id name=".."/> shorthand in values
    [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    lib_packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra="$APP_PACKAGES"
for p in "${lib_packages[@]}"; do extra="$extra:$p"; done

mkdir -p $T/generated-r
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J $T/generated-r -F $T/resources.ap_
cp -r $T/generated-r/. $T/src-in/

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.obraren.game.commongamenew
PROPS
