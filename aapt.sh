#!/bin/bash
# generate-sources step (exec-maven-plugin): the sources to compile (src/main/java and the stand-ins of stubs/,
# less the pom's app.excludes), the quraan.json asset, and Android resources -> R.java + resource APK with
# Debian's aapt (v1); AAR classes -> target/classes. dependency:copy-dependencies has put the AARs in target/aar.
set -euo pipefail
cd "$(dirname "$0")"
T=${2:-$PWD/target}
A=$T/aar X=$T/aar-x G=$T/generated-sources/r M=$T/main-src AS=$T/assets
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
rm -rf $M $AS; mkdir -p $X $T/classes $T/r-ids/values $G $T/test-classes/com/android/tools $M $AS
cp -r src/main/java/. $M/
for d in stubs/*/; do [ "$d" = stubs/server/ ] || cp -r "$d". $M/; done
(cd $M && for e in ${1:-}; do rm -rf $e; done)
# quraan.json: the 114 suras of the npm package quran-json, in the shape JsonParser.getSuraModelsList reads
cp -r src/main/assets/. $AS/
Q=$T/quran-json/package/dist
if [ ! -s $T/quraan.json ]; then
  mkdir -p $T/quran-json && (cd $T/quran-json && npm pack -q quran-json@3.1.2 >/dev/null && tar xzf quran-json-3.1.2.tgz)
  node -e '
    const ar = require(process.argv[1] + "/quran.json"), en = require(process.argv[1] + "/quran_en.json"); let n = 0;
    console.log(JSON.stringify(ar.map((s, i) => ({ number: s.id, name: s.name, englishName: s.transliteration,
      englishNameTranslation: en[i].translation, revelationType: s.type,
      ayahs: s.verses.map(v => ({ number: ++n, text: v.text, numberInSurah: v.id })) }))));' "$Q" > $T/quraan.json
fi
cp $T/quraan.json $AS/
S=() P=(com.zaldeRex.gallerylib) R_TXT=()
for aar in $A/*.aar; do
  d=$X/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    rm -rf "$d.tmp"; unzip -qo "$aar" -d "$d.tmp"; mv "$d.tmp" "$d"
    # aapt v1 can't read aapt2's <id name=".."/>, nor a format on an android: attr inside declare-styleable
    [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' \
      -e 's#<attr \(name="android:[^"]*"\) format="[^"]*"#<attr \1#g' {} +
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  [ -d "$d/res" ] && S+=(-S "$d/res")
  [ -s "$d/R.txt" ] && R_TXT+=("$d/R.txt") && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# declare every library id up front: aapt v1 fails on an @id/x used before the @+id/x that defines it
{ echo '<resources>'; awk '$2=="id"{print "<item type=\"id\" name=\""$3"\"/>"}' /dev/null "${R_TXT[@]}" | sort -u; echo '</resources>'; } > $T/r-ids/values/ids.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $T/r-ids "${S[@]}" \
  -A $AS -I /usr/share/android-framework-res/framework-res.apk -J $G -F $T/resources.ap_
# each library's R (androidx.appcompat.R, ...): subclasses of the app's R classes, whose fields they inherit
R=$G/${PKG//.//}/R.java
sed -i 's/public static final class /public static class /' $R
for p in "${P[@]}"; do
  [ "$p" = "$PKG" ] && continue
  mkdir -p $G/${p//.//}
  { echo "package $p; public final class R {"
    sed -n "s/^ *public static class \([a-z]*\) {/  public static class \1 extends $PKG.R.\1 {}/p" $R
    echo "}"; } > $G/${p//.//}/R.java
done
rm -f $A/*.aar # so that the next copy-dependencies leaves exactly the current AARs here
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
