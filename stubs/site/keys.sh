#!/bin/bash
# Makes, when missing, the site stand-in's key store (a key and certificate for the site's host) and
# a trust store holding that certificate, both PKCS12 with the password "changeit", in folder $1.
set -euo pipefail
dir=$1
mkdir -p "$dir"
[ -f "$dir/truststore.p12" ] && exit 0
keytool -genkeypair -alias site -keyalg RSA -keysize 2048 -validity 3650 -dname CN=ok.ru \
  -ext SAN=dns:ok.ru,dns:localhost -storetype PKCS12 -keystore "$dir/keystore.p12" -storepass changeit
keytool -exportcert -alias site -keystore "$dir/keystore.p12" -storepass changeit -rfc -file "$dir/site.crt"
keytool -importcert -noprompt -alias site -file "$dir/site.crt" -storetype PKCS12 \
  -keystore "$dir/truststore.p12" -storepass changeit
