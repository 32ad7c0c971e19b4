/*
 * Describes a slice of a sequence by a begin index and a length computed from a begin and an end,
 * and reports only that length as its size. fromA and fromB build a region from the A or B side of
 * an Edit. shiftEdits and shiftEdit add each region's begin index to an edit's coordinates in
 * place, so positions counted from the start of each region become positions in the whole
 * sequence.
 */
package org.eclipse.jgit.diff;

/**
 * A region of a sequence, given by its begin index and its length.
 */
public final
class EditRegion<S extends Sequence> extends Sequence
{

//==============================================================================
// Fields

  public final S sequence;

  /**
   * Offset in the whole sequence where the region starts; shiftEdit adds it to edit positions.
   */
  public final int beginIndex;

//==============================================================================
// Methods

  public
  EditRegion(
    final S sequence,
    final int begin,
    final int end )
  {
    this.sequence = sequence;
    beginIndex = begin;
    // For begin 3 and end 7, the length is 4.
    length = end - begin;
  }

  public static
  <S extends Sequence>
  EditRegion<S>
  fromA(
    final S sequence,
    final Edit edit )
  {

    // Begin and end come from the edit's beginA and endA fields; fromB uses the other
    // pair.
    return new EditRegion<S>(
        sequence,
        edit.beginA,
        edit.endA );
  }

  public static
  <S extends Sequence>
  EditRegion<S>
  fromB(
    final S sequence,
    final Edit edit )
  {

    // Same as fromA, but takes beginB and endB.
    return new EditRegion<S>(
        sequence,
        edit.beginB,
        edit.endB );
  }

  public static
  <S extends Sequence>
  EditList
  shiftEdits(
    final EditList editList,
    final EditRegion<S> editRegionA,
    final EditRegion<S> editRegionB )
  {

    // Edits are changed in place, and the returned list is the same object that was passed in.
    for ( final Edit edit : editList ) {
      shiftEdit( edit, editRegionA, editRegionB );
    }

    return editList;
  }

  public static
  <S extends Sequence>
  void
  shiftEdit(
    final Edit edit,
    final EditRegion<S> editRegionA,
    final EditRegion<S> editRegionB )
  {

    // If region A begins at 10, an edit with beginA 2 becomes 12.
    edit.beginA += editRegionA.beginIndex;
    edit.endA += editRegionA.beginIndex;

    edit.beginB += editRegionB.beginIndex;
    edit.endB += editRegionB.beginIndex;
  }

//------------------------------------------------------------------------------
// Overrides of 'Sequence's

  @Override
  public
  int
  size()
  {

    // Gives the region's length, not the size of the underlying sequence.
    return length;
  }

//------------------------------------------------------------------------------
// Internals

  private final int length;
}
