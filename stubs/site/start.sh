#!/bin/bash
# Starts the site stand-in: bash stubs/site/start.sh PORT MEDIA_FOLDER
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
bash "$here/keys.sh" "$here/../../target/site" >/dev/null
exec java "$here/src/videosite/VideoSite.java" "$1" "$2" "$here/../../target/site/keystore.p12"
