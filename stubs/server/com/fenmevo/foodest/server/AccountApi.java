// Test stand-in for the app's backend: account endpoints (SMS, phone check, register, login, password, profile).
package com.fenmevo.foodest.server;

import com.alibaba.fastjson.JSONObject;
import com.fenmevo.foodest.server.FoodestServer.ApiException;
import com.fenmevo.foodest.server.FoodestServer.Req;
import com.fenmevo.foodest.server.FoodestServer.Tok;

final class AccountApi {

    private AccountApi() {
    }

    static void register(FoodestServer s) {
        final Store st = s.store;

        s.route("api/token/checkphone", Tok.N, r -> {
            String phone = r.p("phone");
            JSONObject u = st.userByPhone(phone);
            switch (r.p("checkType")) {
                case "1":
                    if (u != null) {
                        throw new ApiException("2160", "您的手机号码已注册过，请直接登录");
                    }
                    break;
                case "2":
                    if (u == null) {
                        throw new ApiException("2162", "用户不存在，请先注册");
                    }
                    break;
                case "3":
                    if (u != null) {
                        throw new ApiException("2160", "该手机号码已被注册");
                    }
                    break;
                case "4":
                    if (u == null) {
                        throw new ApiException("2162", "该手机号码未注册");
                    }
                    JSONObject third = u.getJSONObject("thirdParty");
                    if (third != null && third.containsKey(r.p("thirdPartyType"))) {
                        throw new ApiException("2160", "该手机号码已绑定，请直接登录");
                    }
                    break;
                default:
                    throw new ApiException("2133", "参数错误");
            }
            return phone;
        });

        s.route("service/sms/code", Tok.N, r -> {
            checkSmsKey(r);
            String code = st.smsCode();
            st.smsCodes.put(r.p("phone"), code);
            // No text message is sent: the code is only printed to the server console, where a
            // tester reads it before calling checkCode.
            System.out.println("[FoodestServer] SMS code for " + r.p("phone") + ": " + code);
            return "验证码已发送";
        });

        s.route("service/sms/checkCode", Tok.N, r -> {
            checkSmsKey(r);
            String phone = r.p("phone");
            if (r.p("content").isEmpty()) {
                throw new ApiException("2135", "验证码为空");
            }
            if (!r.p("content").equals(st.smsCodes.get(phone))) {
                throw new ApiException("2136", "验证码错误");
            }
            st.smsCodes.remove(phone);
            String key = st.randomHex(16);
            st.resetKeys.put(phone, key);
            return key;
        });

        s.route("api/token/register", Tok.N, r -> {
            String phone = r.p("phone");
            if (phone.isEmpty()) {
                throw new ApiException("2133", "手机号码为空");
            }
            if (st.userByPhone(phone) != null) {
                throw new ApiException("2160", "您的手机号码已注册过，请直接登录");
            }
            JSONObject u = new JSONObject(true);
            u.put("id", st.nextId("u"));
            u.put("phone", phone);
            u.put("password", r.p("password"));
            u.put("name", "食客" + phone.substring(Math.max(0, phone.length() - 4)));
            u.put("deviceToken", r.p("device_token"));
            u.put("recommendStatus", 0);
            u.put("releaseDate", System.currentTimeMillis());
            u.put("point", 0);
            if (!r.p("thirdPartyType").isEmpty()) {
                JSONObject third = new JSONObject();
                third.put(r.p("thirdPartyType"), r.p("openId"));
                u.put("thirdParty", third);
            }
            st.users.add(u);
            String mv = st.award(u, "firstregister");
            return st.userJson(u, st.issueToken(u), mv);
        });

        s.route("api/token/login", Tok.N, r -> {
            JSONObject u = st.userByPhone(r.p("username"));
            if (u == null || !u.getString("password").equals(r.p("password"))) {
                throw new ApiException("2120", "用户名或密码错误");
            }
            return logIn(st, u, r.p("device_token"));
        });

        s.route("api/token/autologin", Tok.Y, r -> st.userJson(r.user, r.token, st.award(r.user, "dailylogin")));

        s.route("api/token/resetpassword", Tok.N, r -> {
            String phone = r.p("phone");
            JSONObject u = st.userByPhone(phone);
            if (u == null) {
                throw new ApiException("2162", "用户不存在，请先注册");
            }
            if (r.p("encrptKey").isEmpty() || !r.p("encrptKey").equals(st.resetKeys.get(phone))) {
                throw new ApiException("2138", "验证信息已失效，请重新获取验证码");
            }
            st.resetKeys.remove(phone);
            u.put("password", r.p("password"));
            return "重置密码成功";
        });

        s.route("api/token/thirdpartylogin", Tok.N, r -> {
            JSONObject u = byThirdParty(st, r.p("thirdPartyType"), r.p("openId"));
            if (u == null) {
                throw new ApiException("2105", "第三方账号未绑定");
            }
            return logIn(st, u, r.p("deviceToken"));
        });

        s.route("api/token/thirdpartybind", Tok.N, r -> {
            JSONObject u = st.userByPhone(r.p("phone"));
            if (u == null) {
                throw new ApiException("2162", "该手机号码未注册");
            }
            JSONObject third = u.getJSONObject("thirdParty");
            if (third == null) {
                third = new JSONObject();
                u.put("thirdParty", third);
            }
            third.put(r.p("thirdPartyType"), r.p("openId"));
            return logIn(st, u, r.p("device_token"));
        });

        s.route("api/users/getOthersInfo", Tok.OPT, r -> {
            JSONObject u = st.userById(r.p("userId"));
            if (u == null) {
                throw new ApiException("2166", "该用户已被后台删除");
            }
            String id = u.getString("id");
            JSONObject o = new JSONObject(true);
            o.put("id", id);
            o.put("name", Store.str(u, "name"));
            o.put("coverImg", Store.str(u, "coverImg"));
            o.put("imgBg", Store.str(u, "imgBg"));
            o.put("personalSignature", Store.str(u, "personalSign"));
            o.put("fansNum", st.fansOf(id).size());
            o.put("focusNum", st.focusOf(id).size());
            o.put("showNum", Store.findAll(st.shows, "authorId", id).size());
            String viewer = r.p("id").isEmpty() ? r.userId() : r.p("id");
            o.put("focusStatus", st.follows(viewer, id) ? "USER_FOCUSED" : "USER_UNFOCUS");
            o.put("anchor", 0);
            o.put("authenticState", 0);
            return o;
        });

        s.route("api/users/updateCover", Tok.Y, r -> {
            r.user.put("coverImg", r.p("coverImg"));
            return score(st.award(r.user, "completeprofile"));
        });

        s.route("api/users/updateImgBg", Tok.Y, r -> {
            r.user.put("imgBg", r.p("imgBg"));
            return r.p("imgBg");
        });

        s.route("api/users/updateSign", Tok.Y, r -> {
            r.user.put("personalSign", r.p("personal_signature"));
            return score(st.award(r.user, "completeprofile"));
        });

        s.route("api/users/password", Tok.Y, r -> {
            if (!r.user.getString("password").equals(r.p("oldPassword"))) {
                throw new ApiException("2121", "原密码错误");
            }
            r.user.put("password", r.p("newPassword"));
            return "修改密码成功";
        });

        s.route("api/users/name", Tok.Y, r -> {
            if (r.p("name").isEmpty()) {
                throw new ApiException("2133", "用户名不能为空");
            }
            r.user.put("name", r.p("name"));
            return "修改昵称成功";
        });

        s.route("api/users/changePhone", Tok.Y, r -> {
            checkSmsKey(r);
            String phone = r.p("phone");
            if (!r.p("content").equals(st.smsCodes.get(phone))) {
                throw new ApiException("2136", "验证码错误");
            }
            if (st.userByPhone(phone) != null) {
                throw new ApiException("2160", "该手机号码已被注册");
            }
            st.smsCodes.remove(phone);
            r.user.put("phone", phone);
            return phone;
        });

        s.route("api/feedback/addFeedBack", Tok.OPT, r -> {
            JSONObject f = new JSONObject(true);
            f.put("userId", r.userId());
            f.put("content", r.p("content"));
            f.put("phone", r.p("phone"));
            f.put("createTime", System.currentTimeMillis());
            st.feedbacks.add(f);
            return "提交反馈成功";
        });
    }

    static JSONObject score(String missionValue) {
        JSONObject o = new JSONObject(true);
        o.put("missionValue", missionValue);
        return o;
    }

    /** The user logged in from that device: a new token and the daily login points. */
    private static JSONObject logIn(Store st, JSONObject u, String deviceToken) {
        u.put("deviceToken", deviceToken);
        return st.userJson(u, st.issueToken(u), st.award(u, "dailylogin"));
    }

    private static JSONObject byThirdParty(Store st, String type, String openId) {
        for (JSONObject u : st.users) {
            JSONObject third = u.getJSONObject("thirdParty");
            if (third != null && !openId.isEmpty() && openId.equals(third.getString(type))) {
                return u;
            }
        }
        return null;
    }

    /** key = SHA-256 hex of phone + timestamp + "smscodekey"; 2133 when a field is missing, 2134 when the key is wrong. */
    static void checkSmsKey(Req r) throws ApiException {
        String phone = r.p("phone");
        String time = r.p("timestamp");
        if (phone.isEmpty() || time.isEmpty() || r.p("key").isEmpty()) {
            throw new ApiException("2133", "参数为空");
        }
        if (!Store.sha256(phone + time + "smscodekey").equalsIgnoreCase(r.p("key"))) {
            throw new ApiException("2134", "key无效");
        }
    }
}
