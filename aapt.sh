# Unpacks the AARs (classes onto the class path, res/ to aapt) and makes R and the resource apk that Robolectric reads.
set -e
cd "$(dirname "$0")"
out=target/generated-sources/r; mkdir -p $out target/res-out target/classes
for f in target/aar-files/*.aar; do
  d=target/aar/$(basename $f .aar); rm -rf $d; mkdir -p $d; unzip -q -o $f -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d target/classes -x "META-INF/*"
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d target/classes -x "META-INF/*"; done
done
res=(-S src/main/res); pk=(com.syvetor.answer com.syvetor.basis com.syvetor.syhsdk com.telmeno.core com.telmeno.core.baiducore com.telmeno.core.bingomobicore com.telmeno.core.csjcore com.telmeno.core.kuaishoucore)
for d in target/aar/*/; do
  [ -d $d/res ] && res+=(-S $d/res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); [ -n "$p" ] && pk+=($p)
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $out --extra-packages $extra -F target/res-out/resources.ap_
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/res-out/resources.ap_
android_custom_package=com.syvetor.main
P
