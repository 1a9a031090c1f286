#!/usr/bin/env bash
# Runs in generate-sources: unpacks the AARs' classes into target/classes, makes R and the resource
# APK with Debian's aapt, writes Robolectric's test config, and makes the key, trust store and hosts
# file that let tests deliver mail to a local SMTPS server under the name smtp.gmail.com.
set -euo pipefail
t=target
rm -rf $t/aars && mkdir -p $t/aars $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=() pkgs=()
for aar in $(tr ':' ' ' < $t/aars.txt); do
  d=$t/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/app.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dalrotro.conservadortrinidad
END
echo "127.0.0.1 smtp.gmail.com localhost $(hostname)" > $t/hosts
if [ ! -f $t/trust.p12 ]; then
  k=(-storepass changeit -storetype PKCS12)
  keytool -genkeypair -alias smtp -keyalg RSA -dname CN=smtp.gmail.com -validity 3650 -keystore $t/greenmail.p12 "${k[@]}"
  keytool -exportcert -alias smtp -keystore $t/greenmail.p12 -file $t/smtp.crt "${k[@]}"
  keytool -importcert -noprompt -alias smtp -file $t/smtp.crt -keystore $t/trust.p12 "${k[@]}"
fi
