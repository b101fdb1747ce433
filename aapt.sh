#!/bin/bash
# Run by Maven: puts the AARs' classes on the (test) class path, makes R with Debian's aapt
# and tells Robolectric where the manifest and resources are.
set -e
t=$PWD/target res= pk=com.panda.calling:com.swipe
mkdir -p $t/aars $t/gen $t/test-classes/com/android/tools
for a in $t/aar/*.aar; do
  d=$t/aars/$(basename $a .aar)
  rm -rf $d && unzip -qo $a -d $d
  c=$t/classes; case $a in */androidx.test.*) c=$t/test-classes;; esac
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $c
  [ -d $d/res ] && res="$res -S $d/res"
  pk=$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f --auto-add-overlay -m -J $t/gen -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $pk -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
  $t/resources.ap_ > $t/test-classes/com/android/tools/test_config.properties
