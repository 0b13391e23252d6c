#!/usr/bin/env bash
# The build's resource step (run by Maven in generate-sources, argument: the build directory).
# 1. unpacks each AAR of the classpath (target/aars.txt, in classpath order): its classes.jar and libs/*.jar into
#    target/classes (arouter-api's then jetified by build/jetify.py), its res/ (made readable for aapt v1) into
#    target/aars/<name>/res;
# 2. compiles the app's and the AARs' resources with Debian's aapt into target/resources.ap_ and the R classes of
#    cn.ralsavo.ampere and cn.ralsavo.mvvm, then writes one R per library package from its R.txt with the app's ids;
# 3. writes com/android/tools/test_config.properties, which tells Robolectric where the resources are.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r

# 1. AARs
mkdir -p "$T/aars" "$T/classes"
RES_ARGS=()
PACKAGES=()
IFS=":" read -r -a AARS < "$T/aars.txt" || true
for aar in "${AARS[@]}"; do
  name=$(basename "$aar" .aar)
  d=$T/aars/$name
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d" && mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' >/dev/null
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' >/dev/null; done
    if [ -d "$d/res" ]; then
      # aapt v1 reads neither <id name=...> nor format= on android: attributes in declare-styleable, nor @id/ to an
      # id not yet declared
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name=#<item type="id" name=#g' -e 's#</id>#</item>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  # the support-v4 artifacts are there for arouter-api's classes; their resources are androidx core's under old names
  [[ "$aar" == */com/android/support/* ]] && continue
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  if [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)=$d/R.txt")
  fi
done

python3 "$B/build/jetify.py" "$T/classes"

# 2. aapt and R
rm -rf "$GEN" && mkdir -p "$GEN" "$T/r"
ASSETS=()
[ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$B/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" --extra-packages cn.ralsavo.mvvm \
  -J "$GEN" --output-text-symbols "$T/r" -F "$T/resources.ap_"
python3 - "$T/r/R.txt" "$GEN" "${PACKAGES[@]}" <<'PY'
import os, sys
app = {}
for line in open(sys.argv[1]):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    app[(typ, name)] = (kind, value)
for spec in sys.argv[3:]:
    pkg, rtxt = spec.split("=", 1)
    if pkg in ("cn.ralsavo.ampere", "cn.ralsavo.mvvm") or not pkg:
        continue
    types = {}
    for line in open(rtxt):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in app:
            types.setdefault(parts[1], []).append(parts[2])
    out = os.path.join(sys.argv[2], *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % pkg)
        for typ, names in types.items():
            f.write("  public static final class %s {\n" % typ)
            for n in names:
                kind, value = app[(typ, n)]
                f.write("    public static %s %s = %s;\n" % (kind, n, value))
            f.write("  }\n")
        f.write("}\n")
PY

# 3. Robolectric
mkdir -p "$T/test-config/com/android/tools"
cat > "$T/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=cn.ralsavo.ampere
EOF
