#!/bin/bash
# Unpacks the AARs, puts their classes on the class path and links the app's and the AARs'
# resources, with the app's assets, with Debian's aapt into target/resources.ap_ and R.java files.
set -e
T=target; rm -rf $T/aar $T/aar-res; mkdir -p $T/aar $T/aar-res $T/classes $T/generated-sources/r stubs
S=(); P=()
for f in $T/aar-files/*.aar; do
  n=$(basename $f .aar); d=$T/aar/$n; mkdir -p $d; (cd $d && jar xf ../../../$f)
  [ -f $d/classes.jar ] && (cd $T/classes && jar xf ../../$d/classes.jar)
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  [ -d $d/res ] || continue
  cp -r $d/res $T/aar-res/$n
  grep -rl '<id name=' $T/aar-res/$n | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
  grep -rl 'android:lStar' $T/aar-res/$n | xargs -r sed -i -E '/<attr name="android:lStar"\s*\/>/d'
  S+=(-S $T/aar-res/$n)
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages $(IFS=:; echo "${P[*]}")
mkdir -p $T/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=com.jalnebex.APP\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" "$PWD/src/main/assets" > $T/test-classes/com/android/tools/test_config.properties
