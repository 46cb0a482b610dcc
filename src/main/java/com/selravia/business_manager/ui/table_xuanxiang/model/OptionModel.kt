/*
 * Holds one answer option that Gson maps by its serialized names and that is parcelled as seven
 * values in a fixed order, read back by CREATOR in the same order. OptionType maps the stored
 * optionType code to a colour, OptionFactory builds the default yes, no and N/A options, and
 * joinOptions uses those colours to build text with one coloured run per option.
 */
package com.selravia.business_manager.ui.table_xuanxiang.model

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.Keep
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.google.gson.annotations.SerializedName

/**
 * An answer option: passed, failed or not applicable (optionType), with its points and whether it
 * is the default. mPickCount counts the problems that picked it (kind options).
 */
@Keep
data class OptionModel(
    @SerializedName("optionID")
    var optionID: Long = 0,
    @SerializedName("optionName")
    var optionName: String = "",
    @SerializedName("optionType")
    var optionType: Int = OptionType.CORRECT.value,
    @SerializedName("isPick")
    var isPick: Boolean = false,
    @SerializedName("score")
    var score: Int = 0,
    @SerializedName("isDefault")
    var isDefault: Boolean = false,
    @SerializedName("mPickCount")
    var mPickCount: Int = 0
) : Parcelable {

    /**
     * value is the code stored in optionType; color is the ARGB int that joinOptions puts on each
     * option's text.
     */
    enum class OptionType(val value: Int, val color: Int) {
        CORRECT(1, 0xFF0AA70B.toInt()),
        ERROR(2, 0xFFFF3333.toInt()),
        NA(3, 0xFF999999.toInt());

        companion object {
            /**
             * An unknown code such as 0 or 4 falls back to CORRECT and so is drawn green.
             */
            fun fromValue(value: Int): OptionType = values().firstOrNull { it.value == value } ?: CORRECT
        }
    }

    /** Builds the plain passed / failed / N/A option set. */
    class OptionFactory {
        /**
         * take keeps the declaration order: count 2 gives yes and no, 3 adds N/A, anything above 3
         * still gives the three, 0 gives an empty list, and a negative count makes take throw.
         */
        fun createList(count: Int): List<OptionModel> = OptionType.values().take(count).map {
            val name = when (it) {
                OptionType.CORRECT -> App.getInstance().getString(R.string.yes)
                OptionType.ERROR -> App.getInstance().getString(R.string.no)
                OptionType.NA -> "N/A"
            }
            // The id and the type both use the type code, so ERROR gives id 2 and type 2, not
            // picked, with score 0; isDefault and mPickCount keep their defaults.
            OptionModel(it.value.toLong(), name, it.value, false, 0)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(optionID)
        dest.writeString(optionName)
        dest.writeInt(optionType)
        // Booleans go out as 1 or 0 and are read back as != 0.
        dest.writeInt(if (isPick) 1 else 0)
        dest.writeInt(score)
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeInt(mPickCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OptionModel> {
        /**
         * The arguments are read in the order writeToParcel writes them; a null string is read
         * back as "".
         */
        override fun createFromParcel(parcel: Parcel): OptionModel = OptionModel(
            parcel.readLong(), parcel.readString() ?: "", parcel.readInt(), parcel.readInt() != 0,
            parcel.readInt(), parcel.readInt() != 0, parcel.readInt()
        )

        override fun newArray(size: Int): Array<OptionModel?> = arrayOfNulls(size)

        /**
         * Joins transform(option) of each option with separator, each part in its option type's
         * colour; e.g. counts 3 and 1 give "3、1" in green and red.
         */
        fun joinOptions(
            options: List<OptionModel>,
            separator: String,
            transform: (OptionModel) -> CharSequence
        ): SpannableStringBuilder {
            val builder = SpannableStringBuilder()
            options.forEachIndexed { index, option ->
                if (index > 0) builder.append(separator)
                // start is taken after the separator is appended, so each span covers only its
                // option's text and the separator stays uncoloured, e.g. "3、1" colours ranges 0..1
                // and 2..3.
                val start = builder.length
                builder.append(transform(option))
                // Exclusive bounds keep text appended later, such as the next separator, out of
                // this colour.
                builder.setSpan(
                    ForegroundColorSpan(OptionType.fromValue(option.optionType).color),
                    start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // An empty list gives an empty builder, so the prefix form then shows only prefix and
            // suffix.
            return builder
        }

        /** The same, between prefix and suffix, e.g. "Options (" + "Yes、No" + ")". */
        fun joinOptions(
            prefix: String,
            suffix: String,
            options: List<OptionModel>,
            separator: String,
            transform: (OptionModel) -> CharSequence
        ): SpannableStringBuilder =
            SpannableStringBuilder(prefix).append(joinOptions(options, separator, transform)).append(suffix)
    }
}
