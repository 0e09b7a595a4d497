#!/usr/bin/env bash
# Makes the key of the amiibo API stand-in (stubs/java/stubs/amiiboapi) and a trust store holding
# its certificate, which the test JVM is given (see pom.xml). Made by each new build, never committed.
# Usage: stub-tls.sh <build dir>
set -euo pipefail
dir=$1/stub-tls
[ -f "$dir/trust.p12" ] && exit 0
mkdir -p "$dir"
keytool -genkeypair -alias amiiboapi -keyalg RSA -keysize 2048 -validity 3650 \
    -dname CN=www.amiiboapi.com -ext san=dns:www.amiiboapi.com,dns:localhost \
    -storetype PKCS12 -keystore "$dir/server.p12" -storepass changeit -keypass changeit
keytool -exportcert -alias amiiboapi -keystore "$dir/server.p12" -storepass changeit -file "$dir/server.crt"
keytool -importcert -noprompt -alias amiiboapi -file "$dir/server.crt" \
    -storetype PKCS12 -keystore "$dir/trust.p12" -storepass changeit
