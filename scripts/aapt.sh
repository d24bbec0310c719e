#!/bin/sh
# Makes R (the app, the login module, the widgets and every library package that reads its own R) and the
# resource APK that Robolectric loads, with Debian's aapt. Run by the build from the project root, after Maven
# has copied the AARs to target/aar: each is unpacked into a folder of its own.
set -e
T=target
for f in "$T"/aar/*.aar; do
  d="${f%.aar}"
  [ -d "$d" ] || (mkdir -p "$d" && cd "$d" && jar xf "$OLDPWD/$f")
done
# aapt v1 (framework API 29) knows ids only as <item type="id">, not as the newer <id> tag, and has no android:lStar:
# the colour lists drop it, and core's styleable keeps its R field through a plain attribute of the same field name
grep -l '<id name=' "$T"/aar/*/res/values/values.xml 2>/dev/null | xargs -r sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g'
grep -rl 'android:lStar' "$T"/aar/*/res 2>/dev/null | xargs -r sed -i 's/ *android:lStar="[^"]*"//g; s/<attr name="android:lStar"\/>/<attr format="float" name="android_lStar"\/>/'

pkgs=com.melrotia.mymanu.login:jack.advancedwidgets
S=""
for d in "$T"/aar/*/; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
  [ -d "$d/res" ] && S="$S -S $d/res"
done
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors --extra-packages "$pkgs" -M src/main/AndroidManifest.xml \
  -S src/main/res $S -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
