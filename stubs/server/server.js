// Stand-in for the association's own server: the key server and the XML-RPC API at
// /api/xmlrpcServer.php, working from the data in data.json (kept in memory while it runs), with
// the real parse-server mounted at /parse on PostgreSQL. Listens on port 80 (PORT to change it).
process.env.PARSE_SERVER_LOGS_FOLDER = 'null'; // parse-server logs to the console only
const fs = require('fs');
const path = require('path');
const express = require('express');
const { ParseServer } = require('parse-server');

const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const app = data.apps.YOUR_APP_ID;
const port = Number(process.env.PORT || 80);

class Fault extends Error {
  constructor(code, message) { super(message); this.code = code; }
}

const findUser = (seq, id) => data.users.find(u => String(u.seq) === String(seq) && u.id === id);
const isUsed = (seq, code) => data.used.some(u => String(u.seq) === String(seq) && u.code === code);

const functions = {
  getKey(appId) {
    const config = data.apps[appId];
    if (!config) throw new Fault(-104, 'unknown app id');
    return config;
  },
  userCheck(id, password) {
    const user = data.users.find(u => u.id === id && u.password === password);
    if (!user) throw new Fault(-107, 'login refused');
    return { id: user.id, level: user.level, username: user.name, seq: user.seq };
  },
  checkStamp(seq, id) {
    const user = findUser(seq, id);
    if (!user) return { result: 0, total: 0 };
    return { result: 1, total: data.stamps[user.seq] || 0 };
  },
  adjustStamp(seq, id, count) {
    const user = findUser(seq, id);
    const n = parseInt(count, 10);
    if (!user || isNaN(n)) return { result: 0 };
    data.stamps[user.seq] = (data.stamps[user.seq] || 0) + n;
    return { result: 1 };
  },
  couponList(userId) {
    const user = data.users.find(u => u.id === userId);
    const coupons = data.coupons
      .filter(c => c.restrict === 0 || (user && c.restrict === 1) || (user && c.restrict === 2 && c.owner === user.id))
      .map(({ owner, ...c }) => ({ ...c, status: user && isUsed(user.seq, c.code) ? 1 : 0 }));
    return { coupons };
  },
  redeemCoupon(code, seq) {
    const coupon = data.coupons.find(c => c.code === code);
    if (!coupon) return { result: 0 };
    if (isUsed(seq, code)) return { result: 2 };
    const now = Date.now() / 1000;
    if (now < coupon.start || now > coupon.expire) return { result: 3 };
    data.used.push({ seq: Number(seq), code });
    return { result: 1 };
  },
};

const unescape = s => s.replace(/&lt;/g, '<').replace(/&gt;/g, '>').replace(/&quot;/g, '"')
  .replace(/&apos;/g, "'").replace(/&amp;/g, '&');
const escape = s => String(s).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;');

function parseCall(xml) {
  const name = /<methodName>([^<]*)<\/methodName>/.exec(xml);
  if (!name) return null;
  const params = [];
  const re = /<param>\s*<value>(?:\s*<string>([\s\S]*?)<\/string>\s*|([^<]*))<\/value>\s*<\/param>/g;
  for (let m; (m = re.exec(xml));) params.push(unescape(m[1] !== undefined ? m[1] : m[2]));
  return { method: name[1].trim(), params };
}

const answer = value => '<?xml version="1.0" encoding="UTF-8"?><methodResponse><params><param><value><string>'
  + escape(JSON.stringify(value)) + '</string></value></param></params></methodResponse>';
const fault = (code, message) => '<?xml version="1.0" encoding="UTF-8"?><methodResponse><fault><value><struct>'
  + '<member><name>faultCode</name><value><int>' + code + '</int></value></member>'
  + '<member><name>faultString</name><value><string>' + escape(message) + '</string></value></member>'
  + '</struct></value></fault></methodResponse>';

async function main() {
  const server = express();
  server.post('/api/xmlrpcServer.php', express.text({ type: () => true }), (req, res) => {
    const call = parseCall(typeof req.body === 'string' ? req.body : '');
    if (!call) return res.status(400).type('text/plain').send('not an XML-RPC call');
    res.type('text/xml');
    const fn = functions[call.method];
    if (!fn) return res.send(fault(-32601, 'unknown method ' + call.method));
    try {
      res.send(answer(fn(...call.params)));
    } catch (e) {
      if (!(e instanceof Fault)) throw e;
      res.send(fault(e.code, e.message));
    }
  });

  const parse = new ParseServer({
    databaseURI: process.env.DATABASE_URI || 'postgres://postgres@localhost:54329/postgres',
    appId: app.application_key,
    clientKey: app.client_key,
    masterKey: process.env.PARSE_MASTER_KEY || 'taekwondobusan-master',
    serverURL: 'http://localhost:' + port + '/parse',
    logLevel: 'error',
  });
  await parse.start();
  server.use('/parse', parse.app);
  server.listen(port, () => console.log('stand-in server listening on port ' + port));
}

main().catch(e => { console.error(e); process.exit(1); });
