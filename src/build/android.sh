#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. unpacks each AAR's classes (and bundled jars) into target/classes,
#  2. links src/main/res with the AARs' resources through Debian's aapt into target/resources.ap_
#     and generates R for the app and for every library package,
#  3. writes Robolectric's test_config.properties,
#  4. builds the project's JNI library (src/main/c) into target/lib.
set -euo pipefail
FRAMEWORK_RES=$1
cd "$(dirname "$0")/../.."
T=target
mkdir -p $T/classes $T/aar-x $T/generated-sources/r $T/lib $T/test-classes/com/android/tools
RES=(); PKGS=()
for aar in $T/aars/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar)
    d=$T/aar-x/$n
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -qo "$aar" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*' || true
        for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'; done
        # aapt 1 takes no format on an android: attr and no attr twice in one styleable,
        [ -d "$d/res" ] && python3 - "$d/res" <<'PY'
import glob, re, sys
for f in glob.glob(sys.argv[1] + '/values*/*.xml'):
    text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', open(f, encoding='utf-8').read())
    out, seen = [], None
    for line in text.split('\n'):
        if '<declare-styleable' in line: seen = set()
        m = re.search(r'<attr name="([^"]+)"\s*/>', line) if seen is not None else None
        if m:
            if m.group(1) in seen: continue
            seen.add(m.group(1))
        if '</declare-styleable>' in line: seen = None
        out.append(line)
    open(f, 'w', encoding='utf-8').write('\n'.join(out))
PY
        # wants ids declared before a layout refers to them, and ids only as <item type="id">
        [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
done
[ -d src/main/assets ] && ASSETS=1 || ASSETS=
# R of the React Native libraries the code names (react-native-navigation, react-native-sqlite-storage)
# and of the bundled code in o/
PKGS+=(com.reactnativenavigation org.pgsqlite o)
EXTRA=$(IFS=:; echo "${PKGS[*]:-}")
# the application id is a debug build's (the manifest's package + ".debug"); R and the classes keep the package
aapt package -f -m --auto-add-overlay --rename-manifest-package com.zenrenor.singsharp.debug ${EXTRA:+--extra-packages $EXTRA} \
    -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
    ${ASSETS:+-A src/main/assets} -I "$FRAMEWORK_RES" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zenrenor.singsharp
android_merged_assets=$PWD/src/main/assets
P
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
gcc -O2 -shared -fPIC -I"$JH/include" -I"$JH/include/linux" -o $T/lib/libsingsharp.so src/main/c/*.c -lm
