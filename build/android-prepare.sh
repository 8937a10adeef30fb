#!/usr/bin/env bash
# Prepares an Android app module for a plain Maven build (no Android SDK, no Gradle).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied
#   main-scope AARs to target/aar-files/main/   and   all AARs (incl. test) to target/aar-files/all/.
#  1. mirrors src/main/{java,kotlin} minus build/excluded-sources.txt, and stubs/java (the stand-ins
#     for outside code that is not served), into target/sources (symlinks)
#  2. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test-only)
#  3. rewrites AAR values XML for aapt1 (build/aar-res-fix.py), runs aapt once: the app's R.java, the
#     merged R.txt and the resources apk (target/android/resources.ap_) that Robolectric loads
#     (binary resources mode); then R.java for each library package from its R.txt (build/gen-lib-r.py).
# Needs: bash, unzip, python3, aapt + android-framework-res (Debian).
set -euo pipefail
cd "${1:?basedir}"
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# 1. source mirror minus excludes
patterns=()
if [ -f build/excluded-sources.txt ]; then
  while IFS= read -r line; do
    line="${line%%#*}"; line="$(echo "$line" | xargs)"; [ -n "$line" ] && patterns+=("$line")
  done < build/excluded-sources.txt
fi
rm -rf $T/sources; mkdir -p $T/sources
excluded=0
for root in src/main/java src/main/kotlin stubs/java; do
  [ -d $root ] || continue
  while IFS= read -r f; do
    skip=0
    for p in "${patterns[@]+"${patterns[@]}"}"; do
      # shellcheck disable=SC2053
      if [[ $f == $p ]]; then skip=1; break; fi
    done
    if [ $skip = 1 ]; then excluded=$((excluded+1)); continue; fi
    rel=${f#$root/}
    mkdir -p "$T/sources/$(dirname "$rel")"
    ln -sf "$PWD/$f" "$T/sources/$rel"
  done < <(find $root -type f \( -name '*.java' -o -name '*.kt' \) | sort)
done
echo "android-prepare: sources mirrored to $T/sources ($excluded excluded)"

# 2. unzip AARs to target/aar/<group.artifact>/ and their classes onto the class path
mkdir -p $T/classes $T/test-classes
rm -rf $T/aar; mkdir -p $T/aar
for f in $T/aar-files/all/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n/
  if [ -f "$T/aar-files/main/$n.aar" ]; then dest=$T/classes; else dest=$T/test-classes; fi
  unzip -qo "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && { unzip -qo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' >/dev/null 2>&1 || [ $? = 11 ]; }
  done
  [ "$dest" = $T/classes ] || rm -rf "${d}res"   # test-only AARs: classes only
done

mkdir -p $T/android
# 3. aapt: resources apk + R.java
aar_res=()
for d in $T/aar/*/; do [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] && aar_res+=("${d}res"); done
# make aapt2-era AAR resources acceptable to aapt1 (see the script's docstring)
python3 build/aar-res-fix.py $T/android/ids-res src/main/res "${aar_res[@]}"
res_args=(-S src/main/res)                       # first -S wins on duplicates
for r in "${aar_res[@]}"; do res_args+=(-S "$r"); done
res_args+=(-S $T/android/ids-res)
rm -rf $T/generated-sources/aapt; mkdir -p $T/generated-sources/aapt
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J $T/generated-sources/aapt \
  --output-text-symbols $T/android \
  -F $T/android/resources.ap_
# library R classes: their R.txt symbols, merged ids (aapt's --extra-packages would instead put
# every resource into every package's R: ~40x more R code for javac)
python3 build/gen-lib-r.py $T/android/R.txt $T/generated-sources/aapt $T/aar/*/
# kotlinc and javac both read the one mirrored source root
cp -r $T/generated-sources/aapt/. $T/sources/
echo "android-prepare: aapt linked $(( ${#res_args[@]} / 2 )) res dirs"
