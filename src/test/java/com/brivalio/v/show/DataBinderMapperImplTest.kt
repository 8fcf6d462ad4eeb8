/*
 * Checks the generated DataBinderMapperImpl: mapping a "layout/<name>_0" tag to a layout id,
 * building the <CamelCase>BindingImpl for each layout, rejecting wrong or missing tags, and naming
 * BR ids. DataBindingUtil inflates and binds both this module's layouts and the withdraw module's
 * through the merged mappers.
 */
package com.brivalio.v.show

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.common.withdraw.databinding.DialogWithdrawTipBindingImpl
import com.brivalio.v.show.databinding.FragmentMineBindingImpl
import com.brivalio.v.show.databinding.ItemMineBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val mapper = DataBinderMapperImpl()

    /**
     * The tag set here is what getDataBinder reads to check the view against the layout id.
     */
    private fun view(tag: String?) = View(context).apply { this.tag = tag }

    @Test
    fun everyLayoutGivesItsImplAndBadTagsThrow() {
        // Scans every R.layout field and keeps those the mapper knows; there must be exactly 70.
        val layouts = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        assertEquals(70, layouts.size)
        for (field in layouts) {
            val name = field.name
            val id = field.getInt(null)
            assertEquals(id, mapper.getLayoutId("layout/${name}_0"))
            // For example, fragment_mine becomes FragmentMineBindingImpl.
            val impl = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            val binding = mapper.getDataBinder(null, view("layout/${name}_0"), id)
            assertEquals("com.brivalio.v.show.databinding.$impl", binding!!.javaClass.name)
            // A tag that does not match the id throws, and the message names both the layout and
            // the bad tag.
            val wrong = assertThrows(IllegalArgumentException::class.java) {
                mapper.getDataBinder(null, view("layout/other_0"), id)
            }
            assertTrue(wrong.message!!.contains(name) && wrong.message!!.contains("layout/other_0"))
            // A view with no tag fails with a RuntimeException carrying this exact message.
            val none = assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view(null), id) }
            assertEquals("view must have a tag", none.message)
        }
        // The withdraw module's layout is unknown to this mapper, which returns null and 0 for it.
        assertNull(mapper.getDataBinder(null, view(null), R.layout.dialog_withdraw_tip))
        assertEquals(0, mapper.getLayoutId("layout/dialog_withdraw_tip_0"))
        // A null tag maps to 0 rather than throwing.
        assertEquals(0, mapper.getLayoutId(null))
    }

    @Test
    fun brIdsNameTheirVariables() {
        val fields = BR::class.java.fields
        assertEquals(21, fields.size)
        // Every BR id converts back to its own field name.
        for (field in fields) assertEquals(field.name, mapper.convertBrIdToString(field.getInt(null)))
        // The id equal to the field count, 21, has no name.
        assertNull(mapper.convertBrIdToString(fields.size))
    }

    @Test
    fun dataBindingUtilInflatesAndBindsThroughTheMergedMappers() {
        val inflater = LayoutInflater.from(context)
        val mine = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_mine, null, false)
        assertTrue(mine is FragmentMineBindingImpl)
        // Inflating through DataBindingUtil clears the root's tag, and binding that root again
        // returns the same binding.
        assertNull(mine.root.tag)
        assertSame(mine, DataBindingUtil.bind(mine.root))
        // A layout inflated without data binding can still be bound afterwards.
        assertTrue(DataBindingUtil.bind<ViewDataBinding>(inflater.inflate(R.layout.item_mine, null)) is ItemMineBindingImpl)
        val layout = com.common.withdraw.R.layout.dialog_withdraw_tip
        // The withdraw dialog's binding is found through the merged mappers even though this
        // module's mapper returns null for it.
        val tip = DataBindingUtil.bind<DialogWithdrawTipBinding>(inflater.inflate(layout, null))
        assertTrue(tip is DialogWithdrawTipBindingImpl)
        assertNotNull(tip!!.titleTv)
        assertNotNull(tip.secondBtn)
        assertTrue(DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false) is DialogWithdrawTipBindingImpl)
    }
}
