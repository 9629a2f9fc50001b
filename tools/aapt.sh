#!/bin/sh
# Link app + library resources with Debian's aapt (v1): R.java for the app
# package and every library package, and a resource APK for Robolectric.
# Inputs: src/main/AndroidManifest.xml, src/main/res, src/main/assets, target/android/libraries.txt
set -e
cd "$(dirname "$0")/.."
OUT=target/android
rm -rf $OUT/r-gen && mkdir -p $OUT/r-gen
PKGS=$(cut -d' ' -f1 $OUT/libraries.txt | paste -sd: -)
RES=""
for d in $(cut -d' ' -f2 $OUT/libraries.txt); do [ -d $d/res ] && RES="$RES -S $d/res"; done
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $RES $ASSETS \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "com.callvault.app:$PKGS" -J $OUT/r-gen -F $OUT/resources.ap_
