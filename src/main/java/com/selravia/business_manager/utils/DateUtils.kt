/*
 * Converts between millisecond timestamps, "yyyy-MM-dd" strings, Date and Calendar values, and
 * builds short date labels. Every helper sits on the companion DateHelper, so callers write
 * DateUtils.name(...). The parse and getWeekDay paths both go through parseDate, and several
 * one-line aliases forward to other members or to Utils.addDays. Each call creates its own
 * Calendar or SimpleDateFormat, using the default time zone and locale.
 */
package com.selravia.business_manager.utils

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateUtils {
    companion object DateHelper {
        /**
         * Index 0 is left empty so that the index equals the number, from 1 to 12.
         */
        private val CHINESE_NUMERALS =
            arrayOf("", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二")

        /**
         * @param dayMillis1 毫秒数
         * @param dayMillis2 毫秒数
         * @return 是否是相同的天
         */
        fun isSameDay(dayMillis1: Long, dayMillis2: Long): Boolean {
            val cal1 = Calendar.getInstance()
            cal1.setTimeInMillis(dayMillis1)
            val cal2 = Calendar.getInstance()
            cal2.setTimeInMillis(dayMillis2)
            val sameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
            // Both the year and the day-of-year must match. For example, 1 Jan 2023 and 1 Jan 2024
            // are both day 1, but the year check makes the result false.
            val sub = cal1.get(Calendar.DAY_OF_YEAR) - cal2.get(Calendar.DAY_OF_YEAR)
            return sameYear && sub == 0
        }

        val lastMonthName: String
            get() {
                val cal = Calendar.getInstance()
                // Subtracting a month rolls the year back in January to December. It also clamps
                // the day, so 31 March becomes the end of February.
                cal.add(Calendar.MONTH, -1)
                // %tb gives the abbreviated month name in the default locale.
                val format = "%tb"
                return String.format(format, cal.time)
            }

        /**
         * 获取日期字符串对应的星期几
         *
         * @param sdate yyyy-MM-dd 格式的日期
         * @return Calendar.DAY_OF_WEEK 的值
         */
        fun getWeekDay(sdate: String): Int {
            // parseDate only reads a leading yyyy-MM-dd date from the string.
            val date = DateUtils.parseDate(sdate)
            val cal = Calendar.getInstance()
            cal.time = date

            // The result is one of the Calendar constants, from SUNDAY (1) to SATURDAY (7).
            return cal.get(Calendar.DAY_OF_WEEK)
        }

        /**
         * 日期转星期
         *
         * @param dateStr 毫秒数
         * @return 月.日 和 星期
         */
        fun formatMonthDayAndWeek(dateStr: Long): Pair<String, String> {

            var cal: Calendar = Calendar.getInstance()
            cal!!.time = Date(dateStr)

            // Month and day are zero-padded, so 5 March becomes "03.05".
            val sdfMonthAndDay = SimpleDateFormat("MM.dd")

            val formatMonth = sdfMonthAndDay.format(cal!!.time)


            // "E" gives the short weekday name in the default locale.
            val df = SimpleDateFormat("E")//例如：周二
            var weekStr = df.format(cal!!.time)
            return Pair(formatMonth, weekStr)
        }


        // The same helpers under the names some screens call them by.
        fun parse(strDate: String): Date = parseDate(strDate)

        fun formatDatePair(dateStr: Long): Pair<String, String> = formatMonthDayAndWeek(dateStr)

        /**
         * Only forwards the call to Utils.addDays.
         */
        fun addDays(millis: Long, pattern: String, days: Int): String = Utils.addDays(millis, pattern, days)

        /**
         * The label of the ranking list's second time range: last month's short name.
         */
        fun todayText(): String = lastMonthName

        //将字符串转为日期
        fun parseDate(strDate: String): Date {
            val format = SimpleDateFormat("yyyy-MM-dd")
            // Parsing starts at index 0, and any text after the date is ignored. The format is
            // lenient by default, so "2023-02-30" rolls over into March.
            val date = format.parse(strDate, ParsePosition(0))
            return date
        }


    }

}
