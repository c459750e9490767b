// Part of the stand-in backend (see StandInBackend): the GlobalLabs API, served under /globallabs with the
// tenant's access tokens: patients, their lab reports with test results, what each user has read, report PDFs and
// the reports e-mailed.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class GlobalLabsRoutes implements Routes {

    /** An address the lab's mail server takes: name@domain.tld, the top-level domain two letters or more. */
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}");

    private final StandInBackend backend;
    private final Map<String, JsonObject> patients = new LinkedHashMap<>();
    private final Map<String, JsonObject> reports = new LinkedHashMap<>();
    private final List<JsonObject> reportMails = new ArrayList<>();
    private int nextReportId = 1001;

    GlobalLabsRoutes(StandInBackend backend) {
        this.backend = backend;
    }

    // region the lab's data

    /** A patient; dateOfBirth is yyyy-MM-dd (the age follows from it), gender "male" or "female". Returns the id. */
    public synchronized String addPatient(String name, String idNumber, String dateOfBirth, String gender, String phoneCell) {
        JsonObject patient = new JsonObject();
        String id = "P" + (patients.size() + 1);
        patient.addProperty("id", id);
        patient.addProperty("name", name);
        patient.addProperty("idNumber", idNumber);
        patient.addProperty("dateOfBirth", dateOfBirth);
        patient.addProperty("gender", gender);
        patient.addProperty("phoneCell", phoneCell == null ? "" : phoneCell);
        patient.addProperty("phoneWork", "");
        patient.addProperty("phoneHome", "");
        patients.put(id, patient);
        return id;
    }

    /** A report of the patient, dated "yyyy-MM-dd HH:mm" (the newest come first); returns its (numeric) id. */
    public synchronized String addReport(String patientId, String reportDate, int priority, boolean complete) {
        JsonObject report = new JsonObject();
        String id = String.valueOf(nextReportId++);
        report.addProperty("id", id);
        report.addProperty("patientId", patientId);
        report.addProperty("reportDate", reportDate);
        report.addProperty("priority", priority);
        report.addProperty("isComplete", complete);
        report.add("readBy", new JsonArray());
        report.add("results", new JsonArray());
        reports.put(id, report);
        return id;
    }

    /** A test result of the report, under its department; flag (e.g. "H", "L") and comment may be null. */
    public synchronized void addResult(String reportId, String department, String name, String result, String unit,
                                       String range, String flag, String comment) {
        JsonObject test = new JsonObject();
        test.addProperty("name", name);
        test.addProperty("result", result);
        test.addProperty("unit", unit);
        test.addProperty("range", range);
        test.addProperty("flag", flag);
        test.addProperty("comment", comment);
        test.addProperty("isOrder", false);
        test.addProperty("department", department);
        test.addProperty("departmentId", department.toLowerCase(Locale.ROOT));
        reports.get(reportId).getAsJsonArray("results").add(test);
    }

    /** Whether the user has opened the report. */
    public synchronized boolean isRead(String reportId, String userId) {
        return reports.get(reportId).getAsJsonArray("readBy").contains(new JsonPrimitive(userId));
    }

    /** The reports e-mailed so far: {userId, emailAddress, reportId, isCumulative, reportIds (those the mail holds)}. */
    public synchronized List<JsonObject> reportMails() {
        List<JsonObject> mails = new ArrayList<>();
        for (JsonObject mail : reportMails) {
            mails.add(mail.deepCopy());
        }
        return mails;
    }

    // endregion

    @Override
    public synchronized MockResponse route(String method, List<String> path, RecordedRequest request, String userId) {
        if (path.size() < 4 || !"globallabs".equals(path.get(0)) || !"api".equals(path.get(1))) {
            return null;
        }
        List<String> route = path.subList(2, path.size());
        HttpUrl url = request.getRequestUrl();
        boolean reportsRoute = "reports".equals(route.get(0));
        boolean patientsRoute = "patients".equals(route.get(0)) && route.size() == 2;
        if (!reportsRoute && !patientsRoute) {
            return null;
        }
        if (userId == null) {
            return StandInBackend.status(401);
        }
        if ("Blocked".equals(backend.users.get(userId).get("userState").getAsString())) {
            return StandInBackend.status(403);
        }

        if (patientsRoute && "search".equals(route.get(1)) && "GET".equals(method)) {
            return StandInBackend.json(search(url.queryParameter("searchQuery"), page(url), limit(url)));
        }
        if (patientsRoute && "history".equals(route.get(1)) && "GET".equals(method)) {
            JsonObject patient = historyPatient(url.queryParameter("reportId"), url.queryParameter("idNumber"));
            if (patient == null) {
                return refused(404, "Patient not found");
            }
            JsonObject response = page(reportsOf(patient.get("id").getAsString()), page(url), limit(url), userId);
            response.add("patient", patientJson(patient));
            return StandInBackend.json(response);
        }
        if (reportsRoute && route.size() == 2 && "recent".equals(route.get(1)) && "GET".equals(method)) {
            return StandInBackend.json(page(newestFirst(new ArrayList<>(reports.values())), page(url), limit(url), userId));
        }
        if (!reportsRoute || route.size() < 2) {
            return null;
        }
        JsonObject report = reports.get(route.get(1));
        if (report == null) {
            return refused(404, "Report not found");
        }
        if (route.size() == 2 && "GET".equals(method)) {
            return StandInBackend.json(detail(report));
        }
        if (route.size() == 2 && "PUT".equals(method)) {
            // a report once read stays read: only read=true is taken
            if (!"true".equals(url.queryParameter("read"))) {
                return refused(400, "A report can only be marked as read");
            }
            JsonArray readBy = report.getAsJsonArray("readBy");
            if (!readBy.contains(new JsonPrimitive(userId))) {
                readBy.add(userId);
            }
            JsonObject response = new JsonObject();
            response.add("id", report.get("id"));
            response.addProperty("isRead", true);
            return StandInBackend.json(response);
        }
        if (route.size() == 3 && "pdf".equals(route.get(2)) && "GET".equals(method)) {
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/plain")
                    .setBody(Base64.getEncoder().encodeToString(pdf(report)));
        }
        if (route.size() == 3 && "email".equals(route.get(2)) && "POST".equals(method)) {
            return email(report, url.queryParameter("emailAddress"), "true".equals(url.queryParameter("isCumulative")), userId);
        }
        return null;
    }

    /** The report, or for a cumulative mail all the patient's reports, sent to a valid address. */
    private MockResponse email(JsonObject report, String emailAddress, boolean cumulative, String userId) {
        if (emailAddress == null || !EMAIL.matcher(emailAddress.trim()).matches()) {
            return refused(400, "Invalid e-mail address");
        }
        JsonArray reportIds = new JsonArray();
        if (cumulative) {
            for (JsonObject each : reportsOf(report.get("patientId").getAsString())) {
                reportIds.add(each.get("id"));
            }
        } else {
            reportIds.add(report.get("id"));
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("userId", userId);
        mail.addProperty("emailAddress", emailAddress.trim());
        mail.add("reportId", report.get("id"));
        mail.addProperty("isCumulative", cumulative);
        mail.add("reportIds", reportIds);
        reportMails.add(mail);
        JsonObject response = new JsonObject();
        response.addProperty("sent", true);
        response.add("reportIds", reportIds.deepCopy());
        return StandInBackend.json(response);
    }

    /** The patients whose name holds the query or whose ID number starts with it (case ignored), paged. */
    private JsonObject search(String query, int page, int limit) {
        String wanted = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        if (!wanted.isEmpty()) {
            for (JsonObject patient : patients.values()) {
                if (patient.get("name").getAsString().toLowerCase(Locale.ROOT).contains(wanted)
                        || patient.get("idNumber").getAsString().toLowerCase(Locale.ROOT).startsWith(wanted)) {
                    found.add(patientJson(patient));
                }
            }
        }
        JsonArray result = new JsonArray();
        for (int i = page * limit; i < Math.min(found.size(), (page + 1) * limit); i++) {
            result.add(found.get(i));
        }
        JsonObject response = new JsonObject();
        response.add("result", result);
        response.addProperty("nextPage", (page + 1) * limit < found.size() ? String.valueOf(page + 1) : null);
        return response;
    }

    /** The patient of the report, or else the patient with the ID number. */
    private JsonObject historyPatient(String reportId, String idNumber) {
        if (reportId != null && !reportId.isEmpty()) {
            JsonObject report = reports.get(reportId);
            return report == null ? null : patients.get(report.get("patientId").getAsString());
        }
        if (idNumber != null && !idNumber.isEmpty()) {
            for (JsonObject patient : patients.values()) {
                if (idNumber.equals(patient.get("idNumber").getAsString())) {
                    return patient;
                }
            }
        }
        return null;
    }

    private List<JsonObject> reportsOf(String patientId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject report : reports.values()) {
            if (patientId.equals(report.get("patientId").getAsString())) {
                list.add(report);
            }
        }
        return newestFirst(list);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort((a, b) -> {
            int byDate = b.get("reportDate").getAsString().compareTo(a.get("reportDate").getAsString());
            return byDate != 0 ? byDate : Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt());
        });
        return list;
    }

    /** One page of reports as the lists show them, with the user's read state; pages count from 0, the last has no nextPage. */
    private JsonObject page(List<JsonObject> list, int page, int limit, String userId) {
        JsonArray result = new JsonArray();
        for (int i = page * limit; i < Math.min(list.size(), (page + 1) * limit); i++) {
            JsonObject report = list.get(i);
            JsonObject patient = patients.get(report.get("patientId").getAsString());
            JsonObject item = new JsonObject();
            item.add("id", report.get("id"));
            item.addProperty("type", "report");
            item.add("reportDate", report.get("reportDate"));
            item.add("priority", report.get("priority"));
            item.addProperty("isRead", report.getAsJsonArray("readBy").contains(new JsonPrimitive(userId)));
            item.add("isComplete", report.get("isComplete"));
            item.add("name", patient.get("name"));
            item.add("idNumber", patient.get("idNumber"));
            item.add("dateOfBirth", patient.get("dateOfBirth"));
            item.addProperty("age", String.valueOf(age(patient)));
            item.add("gender", patient.get("gender"));
            result.add(item);
        }
        JsonObject response = new JsonObject();
        response.add("result", result);
        response.addProperty("nextPage", (page + 1) * limit < list.size() ? String.valueOf(page + 1) : null);
        return response;
    }

    /** The report with its patient and test results. */
    private JsonObject detail(JsonObject report) {
        JsonObject detail = new JsonObject();
        detail.add("id", report.get("id"));
        detail.add("reportDate", report.get("reportDate"));
        detail.add("patient", patientJson(patients.get(report.get("patientId").getAsString())));
        detail.add("results", report.getAsJsonArray("results").deepCopy());
        return detail;
    }

    private static JsonObject patientJson(JsonObject patient) {
        JsonObject json = patient.deepCopy();
        json.addProperty("age", age(patient));
        return json;
    }

    /** Whole years since the date of birth; 0 when it is not known. */
    private static int age(JsonObject patient) {
        try {
            return Period.between(LocalDate.parse(patient.get("dateOfBirth").getAsString()), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A one-page PDF (Helvetica text) with the patient and the report's results. */
    private byte[] pdf(JsonObject report) {
        JsonObject patient = patients.get(report.get("patientId").getAsString());
        List<String> lines = new ArrayList<>();
        lines.add("GlobalLabs report " + report.get("id").getAsString());
        lines.add("Patient: " + patient.get("name").getAsString() + " (ID " + patient.get("idNumber").getAsString() + ")");
        lines.add("Date of birth: " + patient.get("dateOfBirth").getAsString());
        lines.add("Report date: " + report.get("reportDate").getAsString());
        lines.add(report.get("isComplete").getAsBoolean() ? "Complete" : "Pending");
        for (int i = 0; i < report.getAsJsonArray("results").size(); i++) {
            JsonObject test = report.getAsJsonArray("results").get(i).getAsJsonObject();
            StringBuilder line = new StringBuilder(test.get("department").getAsString()).append(": ")
                    .append(test.get("name").getAsString()).append(' ').append(test.get("result").getAsString())
                    .append(' ').append(test.get("unit").getAsString()).append(" (").append(test.get("range").getAsString()).append(')');
            if (!test.get("flag").isJsonNull()) {
                line.append(' ').append(test.get("flag").getAsString());
            }
            lines.add(line.toString());
            if (!test.get("comment").isJsonNull()) {
                lines.add("  " + test.get("comment").getAsString());
            }
        }
        return pdf(lines);
    }

    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 14 TL 50 800 Td\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET\n");
        byte[] content = text.toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + content.length + " >>\nstream\n" + new String(content, StandardCharsets.ISO_8859_1) + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, "%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.size();
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    private static int page(HttpUrl url) {
        String page = url.queryParameter("page");
        return page == null ? 0 : Integer.parseInt(page);
    }

    private static int limit(HttpUrl url) {
        String limit = url.queryParameter("limit");
        return limit == null ? 20 : Integer.parseInt(limit);
    }

    /** A refusal whose status line gives the reason, as the app shows it. */
    private static MockResponse refused(int code, String reason) {
        return new MockResponse().setStatus("HTTP/1.1 " + code + " " + reason);
    }
}
