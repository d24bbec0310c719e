#!/bin/sh
# Stands in for the public TLS certificates of the servers the app calls: makes one self-signed
# certificate for the local stand-ins. server.p12 holds its key (used by stubs.Stubs), truststore.p12
# only the certificate (for -Djavax.net.ssl.trustStore). Both PKCS12, password "stubpass".
set -e
cd "$(dirname "$0")"
rm -f server.p12 truststore.p12 server.crt
SAN="dns:login-service.example,dns:www.googleapis.com,dns:localhost"
SAN="$SAN,dns:speech.googleapis.com,dns:www.google.com"
SAN="$SAN,dns:uksouth.api.cognitive.microsoft.com,dns:uksouth.tts.speech.microsoft.com"
SAN="$SAN,dns:api.cognitive.microsofttranslator.com,dns:dev.microsofttranslator.com"
SAN="$SAN,dns:chat-invite.example,dns:*.example"
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 36500 \
  -dname "CN=login-service.example, O=Local stand-in" -ext "SAN=$SAN" \
  -keystore server.p12 -storetype PKCS12 -storepass stubpass -keypass stubpass
keytool -exportcert -alias stub -keystore server.p12 -storetype PKCS12 -storepass stubpass -file server.crt
keytool -importcert -noprompt -alias stub -file server.crt \
  -keystore truststore.p12 -storetype PKCS12 -storepass stubpass
rm -f server.crt
