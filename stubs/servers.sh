#!/usr/bin/env bash
# Starts PostgreSQL (a fresh data folder, as the postgres user) and the stand-in server
# (server/server.js, port 80), runs the command given, then stops both. Needs root.
set -e
here=$(cd "$(dirname "$0")" && pwd)
[ -d "$here/server/node_modules" ] || (cd "$here/server" && npm ci --no-audit --no-fund >/dev/null)
pgbin=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -n 1)
data=$(mktemp -d /tmp/taekwondobusan-pg.XXXXXX)
chown postgres "$data"
runuser -u postgres -- "$pgbin/initdb" -D "$data" -A trust -U postgres >/dev/null
runuser -u postgres -- "$pgbin/pg_ctl" -D "$data" -l "$data/log" -w \
    -o "-p 54329 -k /tmp -c listen_addresses=localhost" start >/dev/null
node "$here/server/server.js" > /tmp/taekwondobusan-server.log 2>&1 &
server=$!
stop() {
    kill "$server" 2>/dev/null || true
    runuser -u postgres -- "$pgbin/pg_ctl" -D "$data" -m fast stop >/dev/null || true
    rm -rf "$data"
}
trap stop EXIT
for i in $(seq 1 60); do
    curl -sf http://localhost/parse/health >/dev/null && break
    kill -0 "$server" 2>/dev/null && [ "$i" -lt 60 ] || { cat /tmp/taekwondobusan-server.log; exit 1; }
    sleep 1
done
"$@"
