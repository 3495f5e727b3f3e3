#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the class path, compiles the app's
# and the AARs' resources with Debian's aapt into R classes and target/app.ap_ (for Robolectric),
# and makes the hosts file and certificate that point the app's backend hosts at the stand-in.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/classes" "$t/aar-x" "$t/generated-sources/r"
res=(-S src/main/res)
packages=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar-x/$name"
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes"
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/app.ap_"

hosts="restaurant.example restaurant-api.example theme.example media.example images.restaurant.example chart.googleapis.com"
echo "127.0.0.1 localhost $hosts" > "$t/hosts"
if [ ! -f "$t/stub-trust.p12" ]; then
  san=$(printf 'dns:%s,' $hosts localhost)
  keytool -genkeypair -keystore "$t/stub-server.p12" -storetype PKCS12 -storepass changeit \
    -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub -ext "SAN=${san%,}" >/dev/null 2>&1
  keytool -exportcert -keystore "$t/stub-server.p12" -storepass changeit -alias stub -file "$t/stub.crt" >/dev/null 2>&1
  keytool -importcert -noprompt -keystore "$t/stub-trust.p12" -storetype PKCS12 -storepass changeit \
    -alias stub -file "$t/stub.crt" >/dev/null 2>&1
fi
